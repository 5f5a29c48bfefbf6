/*
 * Stand-in for the Qiniu SDK's cancel check (com.qiniu.android.storage). The app passes none, so it
 * has no members.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
}
