/*
 * Holds three text fields of a bank card record with plain getters and setters. Because the class
 * is Serializable, an instance can go through Java serialization, which its String fields also
 * support.
 */
package com.first.lawyer.dto;

import java.io.Serializable;

public class BankCardDto implements Serializable {
    private String bankCard;
    private String  bankCardCode;
    private String  bankHoursName;

    public String getBankCardCode() {
        return bankCardCode;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getBankHoursName() {
        return bankHoursName;
    }

    public void setBankHoursName(String bankHoursName) {
        this.bankHoursName = bankHoursName;
    }
}
