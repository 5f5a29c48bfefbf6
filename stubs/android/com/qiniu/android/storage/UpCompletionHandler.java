/*
 * Stand-in for the Qiniu SDK's completion callback (com.qiniu.android.storage), called on the main
 * thread with the key passed to put, the outcome and the server's JSON (null if there is none).
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
