/*
 * Holds two order counts as ints, one overall and one by month, with plain accessors; both read 0
 * until set.
 */
package com.first.lawyer.dto;

public class SumOrderNumDto {
    private int sumOrderAll;
    private int sumOrderByMonth;

    public int getSumOrderAll() {
        return sumOrderAll;
    }

    public void setSumOrderAll(int sumOrderAll) {
        this.sumOrderAll = sumOrderAll;
    }

    public int getSumOrderByMonth() {
        return sumOrderByMonth;
    }

    public void setSumOrderByMonth(int sumOrderByMonth) {
        this.sumOrderByMonth = sumOrderByMonth;
    }
}
