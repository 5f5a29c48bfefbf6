/*
 * One system message: id, title, HTML body, image and creation time. Every field is a read-only
 * string, including the id, unlike the int ids in other answers.
 */
package com.first.lawyer.dto;

public class MessagelistDto {
    private String id;
    private String tittle; /*标题*/
    private String content; /*HTML内容*/
    private String image;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTittle() {
        return tittle;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
