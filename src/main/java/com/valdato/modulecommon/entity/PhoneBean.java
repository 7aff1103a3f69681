package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * The seller's phone number for one goods. Not wrapped in the usual envelope: responseCode (200 on
 * success) and mobile are both at the top level of the body.
 */
public class PhoneBean implements Serializable {

    public Integer responseCode;
    public String mobile;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
