/*
 * Stand-in for the Qiniu SDK's cancel check (com.qiniu.android.storage), asked while sending.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
