/*
 * Holds a company's registration details as a Serializable value object with getters and setters
 * and no logic. It matches CompanyApprove.DataBean field for field, except that create_date and
 * end_date are doubles instead of Strings.
 */
package com.valdato.moduleuser.entity;

import java.io.Serializable;

public class CompanyApproveBean implements Serializable {

    public String address; //地址
    public String business_name; //公司名称
    public String business_type; //公司类型
    public String certificate; //证书类型
    public String corporation; //法人姓名
    /**
     * A double defaults to 0.0 when never set, so an absent date cannot be told apart from a
     * stored 0. Any display has to format the number itself.
     */
    public double create_date; //成立日期
    public String do_business_status; //经营状态
    /**
     * Same as create_date: it reads 0.0 when unset, and any fractional part is kept as stored.
     */
    public double end_date; //有效期
    /**
     * Kept as a String rather than a number, so no arithmetic or range check is applied to the
     * capital value.
     */
    public String registed_captital; //注册资本（人民币）
    public String scope; //经营范围
    public String xy_id; //统一社会信用代码

    public String getAddress() {
        return address;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCorporation() {
        return corporation;
    }

    public double getCreate_date() {
        return create_date;
    }

    public String getDo_business_status() {
        return do_business_status;
    }

    public double getEnd_date() {
        return end_date;
    }

    public String getRegisted_captital() {
        return registed_captital;
    }

    public String getScope() {
        return scope;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setCreate_date(double create_date) {
        this.create_date = create_date;
    }

    public void setDo_business_status(String do_business_status) {
        this.do_business_status = do_business_status;
    }

    public void setEnd_date(double end_date) {
        this.end_date = end_date;
    }

    public void setRegisted_captital(String registed_captital) {
        this.registed_captital = registed_captital;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }
}
