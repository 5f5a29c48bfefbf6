/*
 * Stand-in for the Qiniu SDK's resume-record store (com.qiniu.android.storage). The stand-in sends
 * every upload whole, so no records are written.
 */
package com.qiniu.android.storage;

public interface Recorder {
}
