/*
 * Stand-in for the Qiniu SDK's progress callback (com.qiniu.android.storage): share sent, 0 to 1,
 * on the main thread.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
