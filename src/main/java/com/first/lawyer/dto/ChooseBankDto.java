/*
 * One bank option: its display name and bank code, both read-only strings.
 */
package com.first.lawyer.dto;

public class ChooseBankDto {
    private String bankName;
    private String bankCardCode; /*银行代码*/

    public String getBankName() {
        return bankName;
    }

    public String getBankCardCode() {
        return bankCardCode;
    }
}
