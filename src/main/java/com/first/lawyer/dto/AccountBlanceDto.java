/*
 * Account balance answer: the withdrawable balance plus a list of monthly income entries. Each
 * entry holds a month label and that month's income. Every field is read-only text reached through
 * getters.
 */
package com.first.lawyer.dto;

import java.util.List;

public class AccountBlanceDto {
    private String walletBalance; /*可提现余额*/
    private List<WalletLogListBean> walletLogList; /*每月一条*/

    public String getWalletBalance() {
        return walletBalance;
    }

    public List<WalletLogListBean> getWalletLogList() {
        return walletLogList;
    }

    public static class WalletLogListBean {
        private String createTime; /*月份 yyyy-MM*/
        private String amount; /*当月收入*/

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
