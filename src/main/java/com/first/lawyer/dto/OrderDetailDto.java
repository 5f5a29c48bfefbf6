/*
 * Detail of one consultation order: time, order number, type, call length, amount, payment state
 * and evaluation text. Amount and call length stay text as received, so nothing here calculates
 * with them.
 */
package com.first.lawyer.dto;

public class OrderDetailDto {
    private String createTime;
    private String bn; /*订单编号*/
    private String typeName; /*咨询类型*/
    private String callLong; /*通话时长*/
    private String orderAmount;
    private int payStatus; /*1=用户未支付，其它=已支付*/
    private String evaluateContent; /*评价内容，可为空*/

    public String getCreateTime() {
        return createTime;
    }

    public String getBn() {
        return bn;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCallLong() {
        return callLong;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }
}
