/*
 * Upload token and download address prefix for file storage, both read-only strings.
 */
package com.first.lawyer.dto;

public class QiNiuMessageDto {
    private String token; /*上传凭证*/
    private String prefix; /*下载地址前缀*/

    public String getToken() {
        return token;
    }

    public String getPrefix() {
        return prefix;
    }
}
