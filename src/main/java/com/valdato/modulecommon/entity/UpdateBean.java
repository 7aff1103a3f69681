/*
 * Describes one available app release: its file, version strings, upgrade type, description and
 * download location. Several accessor pairs have names unlike the fields they touch, so code that
 * maps properties by getter and setter names sees different keys from code that maps the public
 * fields. getDownAddress is the only accessor that derives a value, choosing between url and
 * app_file.
 */
package com.valdato.modulecommon.entity;

import app.util.StringUtils;

public class UpdateBean {
    public String fileCode;
    public String useFlag;// 0 未启用 1 启用
    public String systemCode;//系统||平台代码，系统||平台类型：1.司机,2.调度,3.乘客
    public String name;// 系统名称
    public String version;// 系统版本
    public String version_num;// 系统版本
    public String desc;//版本描述
    public String remark;//备注
    /**
     * Read and written through getUpgradeType and setUpgradeType.
     */
    public int must_update;//1.普通，2.强制
    public String app_file;
    public String url;//下载路径
    public String fileName;
    public String releaseTime;
    public String applicationName;
    public String createDate;
    public int uuid;

    public String getApplicationName() {
        return applicationName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFileCode() {
        return fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public int getUuid() {
        return uuid;
    }

    /**
     * Returns the version field, while getVersionName returns name; version_num has its own
     * separate accessor pair.
     */
    public String getVersionCode() {
        return version;
    }

    public String getVersionName() {
        return name;
    }


    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Writes app_file, not url, so a later getDownAddress still returns url whenever url is
     * non-empty.
     */
    public void setDownAddress(String app_file) {
        this.app_file = app_file;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setVersionCode(String version) {
        this.version = version;
    }

    public void setVersionName(String name) {
        this.name = name;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public int getUpgradeType() {
        return must_update;
    }

    public void setUpgradeType(int must_update) {
        this.must_update = must_update;
    }

    public String getUpdatedMessage() {
        return desc;
    }

    public void setUpdatedMessage(String desc) {
        this.desc = desc;
    }

    /**
     * Prefers url when it is non-empty. Otherwise it builds an address by prefixing a fixed host
     * string to app_file with no separator added, so app_file has to carry its own leading slash.
     * If both are empty it returns "".
     */
    public String getDownAddress() {
        if (!StringUtils.isEmpty(url))
            return url;
        else if (!StringUtils.isEmpty(app_file))
            return "http://cdn.example" + app_file;
        else return "";
    }
}
