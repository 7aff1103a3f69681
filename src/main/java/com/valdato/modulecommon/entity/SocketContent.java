/*
 * Holds one snapshot of a vehicle's live state as public fields: identity (device, vehicle,
 * driver, line, plan), position and direction, distance and progress toward a station, speed,
 * alarm details and trip markers. Each field can be reached directly and through a plain getter
 * and setter pair. No accessor validates, converts or derives anything, so the object returns
 * exactly what was put in. Fields never set keep Java defaults: 0 or false for primitives, and
 * null for strings and for the boxed eventTime. speed is the one field given a starting value.
 */
package com.valdato.modulecommon.entity;

public class SocketContent {
    /**
     * An unset object reads status 0 because int fields default to zero, which matches the first
     * state listed here.
     */
    public int status;//0：未开始；1：未结束；2：已结束
    public String deviceId;
    public String vehicleId;
    public String vehicleCode;//车辆编号
    public String empName;
    /**
     * Defaults to 0 when never set, which the listed codes treat as the downward direction.
     */
    public int upDown; // 上下行 0下行 1上行
    public String emplId;
    public String lineId;
    public double latitude;
    public double longitude;
    public double height; // 距站距离
    public double ratio; // 距站百分比（始发站时有效）
    /**
     * Boxed Long rather than long, so it stays null until set and getEventTime then returns null;
     * unboxing that null into a long throws NullPointerException.
     */
    public Long eventTime;//服务时刻（始发站时有效）
    public double averageSpeed; // 平均速度
    /**
     * Held as a String, not a number, and preset to "0" so a reader gets a zero speed before any
     * update. setSpeed(null) replaces that preset with null.
     */
    public String speed = "0";//当前速度
    /**
     * Defaults to false until set; it is read through isInStation, the boolean form of the getter
     * name.
     */
    public boolean inStation;//是否在站(实时任务中有效)
    public int expectTime; // 预计到达时间(实时任务中有效)
    /**
     * Defaults to 0 when no alarm data has been set, while the alarm name and preset value strings
     * stay null in that case.
     */
    public int alarmLevel; // 报警等级
    public String alarmTypeName; // 报警类型
    public String alarmValue;// 报警预设值
    public double cumulativeDistance;
    public String planId;//方案ID
    public int sort;//上客站点顺序号（实时任务中有效）
    public int signType;// 上/下车签到(实时任务中不为0时有效)
    public int tripType;// 行车类型(实时任务中有效)
    /**
     * Unlike the int codes above it is a String, so it is null rather than 0 until set.
     */
    public String violationType;

    public String getEmplId() {
        return emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getUpDown() {
        return upDown;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Returns "0" until setSpeed has been called, because of the field's preset.
     */
    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(int expectTime) {
        this.expectTime = expectTime;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public boolean isInStation() {
        return inStation;
    }

    public void setInStation(boolean inStation) {
        this.inStation = inStation;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public String getViolationType() {
        return violationType;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public void setAlarmTypeName(String alarmTypeName) {
        this.alarmTypeName = alarmTypeName;
    }

    public String getAlarmValue() {
        return alarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public double getCumulativeDistance() {
        return cumulativeDistance;
    }

    public void setCumulativeDistance(double cumulativeDistance) {
        this.cumulativeDistance = cumulativeDistance;
    }

    /**
     * May return null when no event time was set; see the field for the unboxing risk.
     */
    public Long getEventTime() {
        return eventTime;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
