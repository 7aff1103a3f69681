/*
 * Describes one image attached to a feedback record, with feedbackId naming the record it belongs
 * to; being Serializable, it can be serialized inside a FeedbackInfo's photoList.
 */
package feedback.model;

import java.io.Serializable;

public class FeedbackPhoto implements Serializable {
    public int  uuid; // 图片唯一标识
    /**
     * Upload time is a long here, while FeedbackInfo keeps its time as a String.
     */
    public long creatTime; // 上传时间
    public int feedbackId; // 所属反馈ID
    public String url; // 图片路径
    public String creator; // 上传人

    public int getUuid() {
        return uuid;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getUrl() {
        return url;
    }

    public String getCreator() {
        return creator;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
