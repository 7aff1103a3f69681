/*
 * Holds one summary row per vehicle and line, pairing text values such as rates, times and mileage
 * with numeric counts of trips, alarms and minutes. Each member is a public field whose getter and
 * setter read or write it directly, with no checks or derived values, so both access paths see the
 * same state. Unlike TodayTaskBean it does not implement Serializable.
 */
package com.valdato.modulemain.entity;

public class TripTop {
public String deviceId;
    public String vehicleNo;
    /**
     * index is text, so rows ordered by it compare as strings, where 10 sorts before 9; convert it
     * to a number first when numeric order is wanted.
     */
    public String index;
    public String lineCode;
    public String lineName;
    /**
     * The three rate fields here are text while tripOnTimeRate below is a float, and nothing ties
     * onTimeRate to tripOnTimeRate, so whoever builds the object must fill each one.
     */
    public String stationRate;
    public String onTimeRate;
    public String completionRate;
    public String uuid;
    public String vehicleId;
    public String vehicleCode;
    public String plateNumber;
    /**
     * startTime and endTime are free text with no format check, while createTime and listDate are
     * plain long values; the class converts between none of them.
     */
    public String endTime;
    public String startTime;
    public String mileage;


    /**
     * Numeric fields are 0 when never set, so a row with planTrip 0 and realTrip 0 cannot be told
     * apart from one whose counts were never filled.
     */
    public int planTrip;
    public int realTrip;
    public int restMinute;
    public long createTime;
    public long listDate;
    /**
     * lineId is an int here but a String in TodayTaskBean, so moving a line id between the two
     * needs an explicit conversion, which throws for text that is not a whole number.
     */
    public int lineId;
    public int totalAlarm;
    public float totalMinute;
    public float tripOnTimeRate;

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public long getListDate() {
        return listDate;
    }

    public void setListDate(long listDate) {
        this.listDate = listDate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOnTimeRate() {
        return onTimeRate;
    }

    public void setOnTimeRate(String onTimeRate) {
        this.onTimeRate = onTimeRate;
    }

    public int getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(int planTrip) {
        this.planTrip = planTrip;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public int getRealTrip() {
        return realTrip;
    }

    public void setRealTrip(int realTrip) {
        this.realTrip = realTrip;
    }

    public int getRestMinute() {
        return restMinute;
    }

    public void setRestMinute(int restMinute) {
        this.restMinute = restMinute;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStationRate() {
        return stationRate;
    }

    public void setStationRate(String stationRate) {
        this.stationRate = stationRate;
    }

    public int getTotalAlarm() {
        return totalAlarm;
    }

    public void setTotalAlarm(int totalAlarm) {
        this.totalAlarm = totalAlarm;
    }

    public float getTotalMinute() {
        return totalMinute;
    }

    public void setTotalMinute(float totalMinute) {
        this.totalMinute = totalMinute;
    }

    public float getTripOnTimeRate() {
        return tripOnTimeRate;
    }

    public void setTripOnTimeRate(float tripOnTimeRate) {
        this.tripOnTimeRate = tripOnTimeRate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {

        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
