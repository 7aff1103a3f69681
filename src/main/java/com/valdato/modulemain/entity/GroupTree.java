package com.valdato.modulemain.entity;

import java.io.Serializable;

/**
 * A department node of the organisation tree (children of one longId). longId and longCode are the
 * node's path, "-" separated from the root ("7-8-", "01-02-"); orgName is its name; orderNum is the
 * order within its parent (null when the server omits it).
 */
public class GroupTree implements Serializable {

    public String orgName;
    public String longId;
    public String longCode;
    public Integer orderNum;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLongId() {
        return longId;
    }

    public void setLongId(String longId) {
        this.longId = longId;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }
}
