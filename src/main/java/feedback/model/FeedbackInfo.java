/*
 * Holds one feedback record as used by the feedback list, with its attached photos and follow-up
 * entries. feedBackInfoResp holds further FeedbackInfo objects, so a record can nest follow-ups to
 * any depth, while parentId and parentIds name its parents. Fields are public as well as wrapped
 * in getters and setters, so both paths read and write the same state. Serializable lets a record
 * and its nested lists be written with Java serialization when the list implementations are
 * serializable.
 */
package feedback.model;

import java.io.Serializable;
import java.util.List;

public class FeedbackInfo implements Serializable {
    public int    uuid;    //唯一标识
    public String  corpId;    //租户ID
    public String  appId;    //应用
    public String userId;   //	用户ID
    public String creator;    //创建者
    /**
     * Creation time is kept as a String here, unlike the long creatTime in FeedbackPhoto, so
     * comparing times needs parsing first.
     */
    public String creatTime;    //创建时间
    /**
     * Several parent IDs travel in one String, while parentId is a single int.
     */
    public String  parentIds;    //父级ID列表
    public int     parentId;    //所属父级ID
    public String content;    //反馈内容
    public int type;    //反馈类型
    public int replyStatus;    //反馈回复状态
    public int userStatus;    //用户评价
    public List<FeedbackPhoto> photoList;    //反馈图片列表
    /**
     * Stays null until set, since no default list is created here.
     */
    public List<FeedbackInfo> feedBackInfoResp;    //反馈跟踪

    public int getUuid() {
        return uuid;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String  getParentIds() {
        return parentIds;
    }

    public int getParentId() {
        return parentId;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public List<FeedbackPhoto> getPhotoList() {
        return photoList;
    }

    public List<FeedbackInfo> getFeedBackInfoResp() {
        return feedBackInfoResp;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setParentIds(String  parentIds) {
        this.parentIds = parentIds;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setPhotoList(List<FeedbackPhoto> photoList) {
        this.photoList = photoList;
    }

    public void setFeedBackInfoResp(List<FeedbackInfo> feedBackInfoResp) {
        this.feedBackInfoResp = feedBackInfoResp;
    }
}
