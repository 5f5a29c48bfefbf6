package com.first.lawyer.dto;

/**
 * 推送的附加字段，content 是 PushDto 的 JSON 文本。
 */
public class PushDtos {
    private String content;

    public String getContent() {
        return content;
    }
}
