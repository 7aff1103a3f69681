/*
 * Holds four summary figures for a vehicle operations view: vehicle, driver and route counts plus
 * total route length. Each is kept as a String, so any arithmetic needs parsing first.
 */
package com.valdato.modulemain.entity;

/**
 * 车辆运营情况
 */
public class AdminOperateBean {


    /**
     * carSum : 1
     * driverSum : 1
     * lineSum : 6
     * totalLineLength : 22.0
     */

    public String carSum;  //车辆数
    public String driverSum;  //司机数
    public String lineSum;  //路线数
    /**
     * The sample shows a decimal, 22.0, so parse this one as a floating value, not an integer.
     */
    public String totalLineLength;  //总公里

    public String getCarSum() {
        return carSum;
    }

    public String getDriverSum() {
        return driverSum;
    }

    public String getLineSum() {
        return lineSum;
    }

    public String getTotalLineLength() {
        return totalLineLength;
    }

    public void setCarSum(String carSum) {
        this.carSum = carSum;
    }

    public void setDriverSum(String driverSum) {
        this.driverSum = driverSum;
    }

    public void setLineSum(String lineSum) {
        this.lineSum = lineSum;
    }

    public void setTotalLineLength(String totalLineLength) {
        this.totalLineLength = totalLineLength;
    }
}
