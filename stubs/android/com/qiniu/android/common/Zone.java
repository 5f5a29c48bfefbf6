/*
 * Stand-in for the Qiniu SDK's storage region (com.qiniu.android.common): every region uploads to
 * the backend stand-in, whose address is the system property "qiniu.upload.host"
 * (default http://127.0.0.1:18080), read at each upload.
 */
package com.qiniu.android.common;

public class Zone {
    public static final Zone zone0 = new Zone();

    public String upHost() {
        return System.getProperty("qiniu.upload.host", "http://127.0.0.1:18080");
    }
}
