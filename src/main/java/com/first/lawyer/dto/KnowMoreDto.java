/*
 * One article: KnowMoreAdapter shows only its title, and the body is HTML.
 */
package com.first.lawyer.dto;

public class KnowMoreDto {
    private String title;
    private String content; /*HTML内容*/

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
