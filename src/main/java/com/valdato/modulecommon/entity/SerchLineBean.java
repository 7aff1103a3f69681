/*
 * Holds one line record with paired up and down fields for path, length and site count, plus area,
 * organisation and audit fields. It has public fields and plain accessors with no validation. It
 * does not implement Serializable, so Java serialization cannot write it as it stands.
 */
package com.valdato.modulecommon.entity;

public class SerchLineBean {

    public String areaCode;
    public String areaName;
    /**
     * corpId and id are Strings, while creator, modifier, orgId, masterId and slaveId are ints;
     * the String ids are compared with equals and the int ones with ==.
     */
    public String corpId;
    public String createTime;
    public int creator;
    public String id;
    public String lineCode;
    /**
     * lineDownMeter, lineDownSiteCount and their up counterparts are ints that default to 0; up
     * and down values are independent, and nothing here keeps them consistent or combines them.
     */
    public int lineDownMeter;
    /**
     * lineDownPath and lineUpPath are stored as opaque Strings with no format check.
     */
    public String lineDownPath;
    public int lineDownSiteCount;
    public String lineName;
    public String lineProperty;
    public String lineType;
    public int lineUpMeter;
    public String lineUpPath;
    public int lineUpSiteCount;
    /**
     * logicDel is an int that defaults to 0; this class never reads it, so any filtering by it is
     * left to the caller.
     */
    public int logicDel;
    public int masterId;
    public int modifier;
    public int orgId;
    /**
     * orgLongCode and orgLongName are stored separately from orgId; setting orgId does not refresh
     * them.
     */
    public String orgLongCode;
    public String orgLongName;
    public String remark;
    public int slaveId;
    public String updateTime;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    public String getLineCode() {
        return lineCode;
    }

    public int getLineDownMeter() {
        return lineDownMeter;
    }

    public String getLineDownPath() {
        return lineDownPath;
    }

    public int getLineDownSiteCount() {
        return lineDownSiteCount;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineProperty() {
        return lineProperty;
    }

    public String getLineType() {
        return lineType;
    }

    public int getLineUpMeter() {
        return lineUpMeter;
    }

    public String getLineUpPath() {
        return lineUpPath;
    }

    public int getLineUpSiteCount() {
        return lineUpSiteCount;
    }

    public int getLogicDel() {
        return logicDel;
    }

    public int getMasterId() {
        return masterId;
    }

    public int getModifier() {
        return modifier;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgLongCode() {
        return orgLongCode;
    }

    public String getOrgLongName() {
        return orgLongName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSlaveId() {
        return slaveId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineDownMeter(int lineDownMeter) {
        this.lineDownMeter = lineDownMeter;
    }

    public void setLineDownPath(String lineDownPath) {
        this.lineDownPath = lineDownPath;
    }

    public void setLineDownSiteCount(int lineDownSiteCount) {
        this.lineDownSiteCount = lineDownSiteCount;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setLineProperty(String lineProperty) {
        this.lineProperty = lineProperty;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setLineUpMeter(int lineUpMeter) {
        this.lineUpMeter = lineUpMeter;
    }

    public void setLineUpPath(String lineUpPath) {
        this.lineUpPath = lineUpPath;
    }

    public void setLineUpSiteCount(int lineUpSiteCount) {
        this.lineUpSiteCount = lineUpSiteCount;
    }

    public void setLogicDel(int logicDel) {
        this.logicDel = logicDel;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgLongCode(String orgLongCode) {
        this.orgLongCode = orgLongCode;
    }

    public void setOrgLongName(String orgLongName) {
        this.orgLongName = orgLongName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSlaveId(int slaveId) {
        this.slaveId = slaveId;
    }

    /**
     * Like every setter here, stores the value without checking format or null.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
