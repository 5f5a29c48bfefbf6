/*
 * Latest release information: an integer version number, its date, the release notes and the
 * download address, all read-only.
 */
package com.first.lawyer.dto;

public class VersionDto {
    private int version; /*版本号*/
    private String updateDate;
    private String content; /*更新说明*/
    private String url; /*下载地址*/

    public int getVersion() {
        return version;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
