/*
 * Carries one contact-person record: public fields, a getter and setter for each, and no other
 * logic. Identifiers, counters and flags such as id, corpId, orgId, personId, gender and
 * identityType are ints, while times, names and most codes are Strings. A record therefore marks
 * an unset value with null or with zero depending on the field. It implements Serializable, and
 * because every field is a String or an int, the whole object serializes without extra
 * requirements.
 */
package com.valdato.modulecommon.entity;

import java.io.Serializable;

public class LinkManBean implements Serializable {

    /**
     * bg is an int, so a value that was never set reads 0 and cannot be told apart from an
     * explicit 0.
     */
    public int bg;
    public String cardNumber;
    /**
     * corpId is an int here, while GroupData and SerchLineBean keep corpId as a String; moving
     * values between them needs Integer.parseInt or String.valueOf, and parsing throws
     * NumberFormatException on empty or non-numeric text.
     */
    public int corpId;
    public String createTime;
    public String creator;
    public String degreeCode;
    /**
     * driverFlag and gender are plain ints with no range check in their setters, so any int,
     * including a negative one, is stored as given.
     */
    public int driverFlag;
    public String email;
    public int gender;
    public String healthCode;
    public int id;
    public String identityCard;
    public int identityType;
    public String initialWorkTime;
    /**
     * isAdminFlag is a String rather than a boolean, so it holds whatever text was set;
     * comparisons must use equals, and the field is null until set.
     */
    public String isAdminFlag;
    public String longCode;
    public String longName;
    /**
     * mobile, email and identityCard are stored exactly as set; their setters accept any text or
     * null without checking format.
     */
    public String mobile;
    public String modifier;
    public String nationCode;
    public String nativePlace;
    public String onPosStatus;
    /**
     * orderNum defaults to 0 when never set, the same value an explicit 0 would give.
     */
    public int orderNum;
    public int orgId;
    /**
     * orgIds is a single String beside the int orgId; any splitting of several ids out of it
     * happens outside this class.
     */
    public String orgIds;
    /**
     * personId and id are separate int fields; setting one does not change the other.
     */
    public int personId;
    public String personName;
    public String polAffCode;
    public String post;
    public String presentAddr;
    public String remark;
    public String updateTime;
    public String workNo;
    public String workType;

    public int getBg() {
        return bg;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCorpId() {
        return corpId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public int getDriverFlag() {
        return driverFlag;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getHealthCode() {
        return healthCode;
    }

    public int getId() {
        return id;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getInitialWorkTime() {
        return initialWorkTime;
    }

    public String getIsAdminFlag() {
        return isAdminFlag;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getLongName() {
        return longName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifier() {
        return modifier;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getOnPosStatus() {
        return onPosStatus;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgIds() {
        return orgIds;
    }

    public int getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getPolAffCode() {
        return polAffCode;
    }

    public String getPost() {
        return post;
    }

    public String getPresentAddr() {
        return presentAddr;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getWorkType() {
        return workType;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCorpId(int corpId) {
        this.corpId = corpId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public void setDriverFlag(int driverFlag) {
        this.driverFlag = driverFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setInitialWorkTime(String initialWorkTime) {
        this.initialWorkTime = initialWorkTime;
    }

    public void setIsAdminFlag(String isAdminFlag) {
        this.isAdminFlag = isAdminFlag;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setOnPosStatus(String onPosStatus) {
        this.onPosStatus = onPosStatus;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOrgIds(String orgIds) {
        this.orgIds = orgIds;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPolAffCode(String polAffCode) {
        this.polAffCode = polAffCode;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setPresentAddr(String presentAddr) {
        this.presentAddr = presentAddr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
