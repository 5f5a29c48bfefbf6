/*
 * Holds the lawyer's online status code as a read-only int.
 */
package com.first.lawyer.dto;

public class GetOnlineStatusDto {
    private int onlineStatus; /*2=上班，其它=下班*/

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
