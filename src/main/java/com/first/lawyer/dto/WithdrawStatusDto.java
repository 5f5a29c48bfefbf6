/*
 * Pairs a price kept as text with an int status code named returnStutas; the status reads 0 until
 * set.
 */
package com.first.lawyer.dto;

public class WithdrawStatusDto {
    private String price;
    private int returnStutas;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getReturnStutas() {
        return returnStutas;
    }

    public void setReturnStutas(int returnStutas) {
        this.returnStutas = returnStutas;
    }
}
