/*
 * Models a response envelope for company approval: a numeric code, a message, and a DataBean
 * payload that holds a business's registration details as Strings. Neither the envelope nor the
 * payload has any logic; getters return the stored references and setters replace them. Only the
 * nested DataBean implements Serializable, so the payload can be serialized on its own while the
 * envelope cannot.
 */
package com.valdato.moduleuser.entity;

import java.io.Serializable;

public class CompanyApprove {

    /**
     * May be null when never set. getData returns it unchecked, so callers must test it before
     * reading its fields.
     */
    public DataBean data;
    /**
     * This is a primitive int, so an unset code reads as 0 rather than null. Callers cannot tell
     * an absent code from a real code of 0.
     */
    public int responseCode;
    public String responseMsg;

    public DataBean getData() {
        return data;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Replaces only the payload reference; the previous DataBean is left unchanged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * Static nested, so it can be created and passed around without an enclosing CompanyApprove
     * instance. It has the same field names as CompanyApproveBean, but here create_date and
     * end_date are Strings. The two types are therefore not interchangeable unless those fields
     * are converted.
     */
    public static class DataBean implements Serializable {

        public String address;
        public String business_name;
        public String business_type;
        public String certificate; //证书类型
        public String corporation; //法人姓名
        public String create_date; //成立日期
        public String do_business_status; //经营状态
        public String end_date; //有效期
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

        public String getCreate_date() {
            return create_date;
        }

        public String getDo_business_status() {
            return do_business_status;
        }

        public String getEnd_date() {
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

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setDo_business_status(String do_business_status) {
            this.do_business_status = do_business_status;
        }

        public void setEnd_date(String end_date) {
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
}
