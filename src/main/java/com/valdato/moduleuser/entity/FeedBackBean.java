/*
 * Collects the fields of a feedback submission in a Serializable holder with getters and setters
 * and no logic. The String ids, content, device and version values are stored as given. parentId,
 * replyStatus and userStatus are ints that read 0 until set.
 */
package com.valdato.moduleuser.entity;

import java.io.Serializable;
import java.util.List;

public class FeedBackBean implements Serializable {

    public String appId;
    public String cid;
    public String content;
    public String deviceType;
    public int parentId;
    /**
     * Stored by reference: setPathList keeps the caller's own list, so later changes to that list
     * show through getPathList. It may be null if never set.
     */
    public List<String> pathList;
    public int replyStatus;
    public String userId;
    public int userStatus;
    public String versionCode;

    public String getAppId() {
        return appId;
    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getParentId() {
        return parentId;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * The parameter is spelled cId, but it writes the cid field, which getCid returns.
     */
    public void setCid(String cId) {
        this.cid = cId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
