/*
 * Stand-in for the Qiniu SDK's upload outcome (com.qiniu.android.http): the HTTP status (negative
 * for network failure or an unreadable file) and the error text, if any.
 */
package com.qiniu.android.http;

public class ResponseInfo {
    public static final int NETWORK_ERROR = -1;
    public static final int FILE_ERROR = -3;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
