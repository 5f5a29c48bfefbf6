/*
 * Stand-in for the Qiniu SDK's per-upload options (com.qiniu.android.storage): only the progress
 * hook (may be null) is used; the params, content type, CRC flag and cancel hook are not kept.
 */
package com.qiniu.android.storage;

import java.util.Map;

public class UploadOptions {
    public final UpProgressHandler progressHandler;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
