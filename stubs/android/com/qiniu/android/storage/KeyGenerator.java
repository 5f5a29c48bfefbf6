/*
 * Stand-in for the Qiniu SDK's resume-record naming (com.qiniu.android.storage).
 */
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
