/*
 * Carries one group record of six String fields, with plain accessors and three constructors for
 * building it partly filled or empty; it is Serializable.
 */
package com.valdato.modulecommon.entity;

import java.io.Serializable;

public class GroupData  implements Serializable {
    public  String corpId;
    public  String id;
    public  String longCode;
    public  String longId;
    public  String longName;
    public  String orgName;

    public String getCorpId() {
        return corpId;
    }

    public String getId() {
        return id;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getLongId() {
        return longId;
    }

    public String getLongName() {
        return longName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setLongId(String longId) {
        this.longId = longId;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
    public GroupData(String longName, String longCode){
        this.longName = longName;
        this.longCode = longCode;
    }
    /**
     * The third argument is stored in longId, not id, so id stays null after this constructor, as
     * do corpId and orgName.
     */
    public GroupData(String longName, String longCode,String id){
        this.longName = longName;
        this.longCode = longCode;
        this.longId =  id;
    }

    /**
     * Declaring the other constructors removes Java's default one, so this empty constructor keeps
     * no-argument creation possible; all fields start null.
     */
    public GroupData(){

    }
}
