/*
 * Carries one advertisement or notice record as plain public fields with matching getters and
 * setters, and does no checks or conversion of its own. Text, titleName and intro hold the
 * content, start and end dates are raw long values, and isShow, sort and skipType are left for
 * callers to interpret.
 */
package com.valdato.modulemain.entity;

/**
 * 广告bean
 *
 */
public class AdvBean {


    /**
     * advType : 2
     * corpId : null
     * createTime : 1501727047000
     * creator : （系统）
     * creatorName : （系统）
     * endDate : 4133491200000
     * intro : 请输入通知详情
     * isShow : 2
     * messageType : 1
     * modifierName : （系统）
     * modifyTime : 1501727047000
     * pageNo : null
     * pageSize : null
     * showDate : null
     * skipType : 1
     * sort : 1
     * startDate : 1495811049000
     * text : 互联网就那么玩地啊啊事大所大所多
     * titleName : 测试
     * uuid : 5dc213c7ab624486971fd6687653576f
     */

    public int advType;
    /**
     * Declared as Object, so whatever the parser produces for this key is kept as is; the sample
     * shows null for it and for pageNo, pageSize and showDate.
     */
    public Object corpId;
    /**
     * A long is required here: the sample value 1501727047000 is far above the int limit of
     * 2147483647, and endDate (4133491200000), modifyTime and startDate are the same size.
     */
    public long createTime;
    public String creator;
    public String creatorName;
    public long endDate;
    /**
     * imageUrl is absent from the sample above, so it keeps its default of null unless something
     * sets it.
     */
    public String imageUrl;
    public String intro;
    public int isShow;
    public int messageType;
    public String modifierName;
    public long modifyTime;
    public Object pageNo;
    public Object pageSize;
    public Object showDate;
    /**
     * Unlike isShow and messageType, this is a String even though the sample value is 1, so
     * compare it as text, for example "1".equals(skipType).
     */
    public String skipType;
    /**
     * sort is a plain int; ordering by it is left to callers, since nothing in this class sorts.
     */
    public int sort;
    public long startDate;
    public String text;
    public String titleName;
    public String uuid;

    /**
     * The getters and setters below only read and write the public fields, so direct field access
     * and accessor calls always see the same values.
     */
    public int getAdvType() {
        return advType;
    }

    public Object getCorpId() {
        return corpId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getModifierName() {
        return modifierName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public Object getPageNo() {
        return pageNo;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public Object getShowDate() {
        return showDate;
    }

    public String getSkipType() {
        return skipType;
    }

    public int getSort() {
        return sort;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getText() {
        return text;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdvType(int advType) {
        this.advType = advType;
    }

    public void setCorpId(Object corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPageNo(Object pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowDate(Object showDate) {
        this.showDate = showDate;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
