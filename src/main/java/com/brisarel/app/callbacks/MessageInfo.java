/*
 * Mutable holder for a titled message with an optional detail, link and numeric code, exposed
 * through both public fields and matching getters.
 */
package com.brisarel.app.callbacks;

public class MessageInfo {
    public String title;
    public String message;
    public String detail;
    public String link;
    /**
     * Boxed, so null can mean no code was given.
     */
    public Integer code;

    /**
     * Shorthand form that leaves detail, link and code null.
     */
    public MessageInfo(String title, String message) {
        this(title, message, null, null, null);
    }

    public String getLink() {
        return this.link;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public Integer getCode() {
        return this.code;
    }

    public MessageInfo(String title, String message, String detail, String link, Integer code) {
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.link = link;
        this.code = code;
    }
}
