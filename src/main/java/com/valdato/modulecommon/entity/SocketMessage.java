/*
 * Pairs a data id with a content string; both fields are public, start null and change only
 * through direct assignment or the setters.
 */
package com.valdato.modulecommon.entity;

public class SocketMessage {

    public String dataId;
    public String content;

    public String getContent() {
        return content;
    }

    public String getDataId() {
        return dataId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }
}
