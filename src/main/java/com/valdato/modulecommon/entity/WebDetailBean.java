package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * A rich-text article opened from a banner: its id, title and HTML content.
 */
public class WebDetailBean implements Serializable {

    public String id;
    public String title;
    public String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
