/*
 * Groups a url, a line id and two id strings in one mutable object. Three constructors fill the
 * first two, three or all four fields in that order, leaving the rest null for the setters to fill
 * later.
 */
package com.valdato.modulecommon.entity;

public class SocketEntity {

    /**
     * Declared explicitly because adding the other constructors removes Java's implicit
     * no-argument one; it leaves all four fields null.
     */
    public SocketEntity() {
    }

    public String url;
    public String lineId;
    public String dataIds;
    public String otherDataIds;

    public String getDataIds() {
        return dataIds;
    }

    public String getLineId() {
        return lineId;
    }

    public String getOtherDataIds() {
        return otherDataIds;
    }

    public String getUrl() {
        return url;
    }

    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setOtherDataIds(String otherDataIds) {
        this.otherDataIds = otherDataIds;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public SocketEntity(String url, String lineId) {
        this.url = url;
        this.lineId = lineId;
    }

    public SocketEntity(String url, String lineId, String dataIds) {
        this.url = url;
        this.lineId = lineId;
        this.dataIds = dataIds;
    }


    public SocketEntity(String url, String lineId, String dataIds, String otherDataIds) {
        this.url = url;
        this.lineId = lineId;
        this.dataIds = dataIds;
        this.otherDataIds = otherDataIds;
    }
}
