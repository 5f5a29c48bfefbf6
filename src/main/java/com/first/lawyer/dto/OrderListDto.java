/*
 * Carries one row of an order list, with bn, createTime and payAmount as text and id, evaluateRate
 * and payStatus as ints, all through plain accessors with no validation.
 */
package com.first.lawyer.dto;

public class OrderListDto {
    private String bn;
    private String createTime;
    private int evaluateRate;
    /**
     * id, evaluateRate and payStatus default to 0 if never set, so a 0 here cannot be told apart
     * from an absent value.
     */
    private int id;
    private String payAmount;
    private int payStatus;

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEvaluateRate() {
        return evaluateRate;
    }

    public void setEvaluateRate(int evaluateRate) {
        this.evaluateRate = evaluateRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
