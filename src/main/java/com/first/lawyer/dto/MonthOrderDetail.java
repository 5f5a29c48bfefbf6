/*
 * Groups one month's billing detail into three parts: a content bean and a top bean, each held
 * singly, and a list of down-result beans. The outer class and its three static nested classes
 * only store values through getters and setters, with no checks or derived fields, so whatever
 * fills them decides what the values mean.
 */
package com.first.lawyer.dto;

import java.util.List;

public class MonthOrderDetail {

    private MonthBillingDetailsContentResultBean monthBillingDetailsContentResult;
    private MonthBillingDetailsTopResultBean monthBillingDetailsTopResult;
    /**
     * Unlike its sibling fields, this one starts with a capital letter; the getter and setter
     * below still use the bean-style names getMonthBillingDetailsDownResult and
     * setMonthBillingDetailsDownResult.
     */
    private List<MonthBillingDetailsDownResultBean> MonthBillingDetailsDownResult;

    public MonthBillingDetailsContentResultBean getMonthBillingDetailsContentResult() {
        return monthBillingDetailsContentResult;
    }

    public void setMonthBillingDetailsContentResult(MonthBillingDetailsContentResultBean monthBillingDetailsContentResult) {
        this.monthBillingDetailsContentResult = monthBillingDetailsContentResult;
    }

    public MonthBillingDetailsTopResultBean getMonthBillingDetailsTopResult() {
        return monthBillingDetailsTopResult;
    }

    public void setMonthBillingDetailsTopResult(MonthBillingDetailsTopResultBean monthBillingDetailsTopResult) {
        this.monthBillingDetailsTopResult = monthBillingDetailsTopResult;
    }

    public List<MonthBillingDetailsDownResultBean> getMonthBillingDetailsDownResult() {
        return MonthBillingDetailsDownResult;
    }

    public void setMonthBillingDetailsDownResult(List<MonthBillingDetailsDownResultBean> MonthBillingDetailsDownResult) {
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show through the getter; it stays null until set.
        this.MonthBillingDetailsDownResult = MonthBillingDetailsDownResult;
    }

    /**
     * Static nested, so instances can be created without an outer MonthOrderDetail. All four
     * values are Strings, kept exactly as set with no numeric parsing.
     */
    public static class MonthBillingDetailsContentResultBean {

        private String payArrears;
        private String platformAdvance;
        private String userNotPaid;
        private String userPayment;

        public String getPayArrears() {
            return payArrears;
        }

        public void setPayArrears(String payArrears) {
            this.payArrears = payArrears;
        }

        public String getPlatformAdvance() {
            return platformAdvance;
        }

        public void setPlatformAdvance(String platformAdvance) {
            this.platformAdvance = platformAdvance;
        }

        public String getUserNotPaid() {
            return userNotPaid;
        }

        public void setUserNotPaid(String userNotPaid) {
            this.userNotPaid = userNotPaid;
        }

        public String getUserPayment() {
            return userPayment;
        }

        public void setUserPayment(String userPayment) {
            this.userPayment = userPayment;
        }
    }

    public static class MonthBillingDetailsTopResultBean {

        /**
         * int fields default to 0 when never set, so a zero count and a missing one look the same
         * here.
         */
        private int count;
        private String sumOrderAmount;
        private String sumPayAmount;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSumOrderAmount() {
            return sumOrderAmount;
        }

        public void setSumOrderAmount(String sumOrderAmount) {
            this.sumOrderAmount = sumOrderAmount;
        }

        public String getSumPayAmount() {
            return sumPayAmount;
        }

        public void setSumPayAmount(String sumPayAmount) {
            this.sumPayAmount = sumPayAmount;
        }
    }

    public static class MonthBillingDetailsDownResultBean {

        /**
         * Both values are plain ints with no range check; an unset bean reports 0 for each.
         */
        private int countEvaluateRate;
        private int evaluateRate;

        public int getCountEvaluateRate() {
            return countEvaluateRate;
        }

        public void setCountEvaluateRate(int countEvaluateRate) {
            this.countEvaluateRate = countEvaluateRate;
        }

        public int getEvaluateRate() {
            return evaluateRate;
        }

        public void setEvaluateRate(int evaluateRate) {
            this.evaluateRate = evaluateRate;
        }
    }
}
