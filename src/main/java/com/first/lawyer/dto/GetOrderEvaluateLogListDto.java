/*
 * Holds one line of scrolling evaluation notice text, read-only.
 */
package com.first.lawyer.dto;

public class GetOrderEvaluateLogListDto {
    private String content; /*评价滚动通知*/

    public String getContent() {
        return content;
    }
}
