/*
 * Carries one planned trip as mostly string fields stored as given, plus a few methods that turn
 * those codes and times into display text and a sort key. The derived values all start from
 * planTimeStr: dateHHmm parses it with DateUtils, sortTime turns that result into a minute count
 * through DateUtils.getMinute, and getPlanSortTime calls sortTime and returns the stored result.
 * The label methods map code strings to fixed Chinese text and compare with the literal on the
 * left, so a null code yields the fallback instead of an exception. The class is Serializable, so
 * serializing it also writes every field, including the Busstop in ad.
 */
package com.valdato.modulecommon.entity;

import com.valdato.modulecommon.utils.DateUtils;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.Date;

public class TripPlanData implements Serializable {

    /**
     * tripTypeValue turns these codes into labels and gives "" for null or any other value.
     */
    public String tripType;       //行车类型：1普通 2非营运 3放空
    public String tripNum;        //趟次号
    public String carTrip;
    public String planDate;       //计划日期
    public String signinType;     //签到类型
    public String signStringype;  //进站上车、进站下车、出站上车、出站下车
    public String onOffLine;      //在线、离线
    public String shift;          //班次
    public String shiftNum;       //班次编号
    public String startSiteType;  //起点类型
    public String startSiteSort;  //起点站号
    public String startSiteName;  //起点站名
    public String planTimeStr;    //计划开始时间
    public String drivingRange;   //里程
    public String phone;          //联系电话
    public String emplId;         //驾驶员ID
    public String emplName;       //姓名
    public String duration;       //计划时长
    public String planType;       //方案类型
    public String holidayType;    //节假日类型
    public String endSiteType;    //终点类型
    public String endSiteSort;    //终点站号
    public String endSiteName;    //终点站名
    public String planTimeRealStr;//实际开始时间
    public String specialType;    //特殊方案
    public String vehicleCode;    //车辆编号
    public String vehicleId;      //车辆ID
    public String eventType;      //事件类型
    /**
     * Boxed so it stays null when no real start time is known; arriveTime, arriveTimeReal and
     * planTime below behave the same way.
     */
    public Long planTimeReal;     //实际开始时间
    public String shiftName;
    public String shiftType;
    /**
     * Serializing this object writes ad too, so a non-null ad must be of a Serializable type or
     * writeObject throws NotSerializableException.
     */
    public Busstop ad;
    public String lineName;       //线路名称
    public String status;         //趟次状态
    public int upDown;            //0 下行 1 上行
    public String uuid;
    public Long arriveTime;       //到达时间
    public Long arriveTimeReal;   //实际到达时间
    public Long planTime;         //计划开始时间
    public String violationType;
    public String eventMileage;
    public String plateNumber;    //车牌号
    public String onTimeRate;
    public String stationRate;
    public int effective;
    public String backTimePrediction;
    public String stayTime;
    public String distancRatios;
    public String arriveTimeRealStr;
    public String arriveTimeStr;
    public String lineCode;
    public String lineId;
    public String deviceId;
    public String corpId;
    public String dayPlanId;
    public String workNo;
    /**
     * Starts at 0 and keeps that value, or whatever setPlanSortTime last stored, while planTimeStr
     * is empty. Otherwise each getPlanSortTime or sortTime call overwrites it.
     */
    public long planSortTime = 0;  //排序时间


    /**
     * Returns "" when planTimeStr is null or empty. Otherwise it parses the string with the full
     * date-time pattern below and hands the resulting Date to DateUtils.date2HHmm for the returned
     * text.
     */
    public String dateHHmm() {
        if (!StringUtils.isEmpty(planTimeStr)) {
            Date date = DateUtils.string2Date(planTimeStr, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.date2HHmm(date);
        } else return "";
    }

    public Busstop getAd() {
        return ad;
    }

    public Long getArriveTime() {
        return arriveTime;
    }

    public Long getArriveTimeReal() {
        return arriveTimeReal;
    }

    public String getArriveTimeRealStr() {
        return arriveTimeRealStr;
    }

    public String getArriveTimeStr() {
        return arriveTimeStr;
    }

    public String getBackTimePrediction() {
        return backTimePrediction;
    }

    public String getCarTrip() {
        return carTrip;
    }

    public String getCorpId() {
        return corpId;
    }

    public String getDayPlanId() {
        return dayPlanId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDistancRatios() {
        return distancRatios;
    }

    public String getDrivingRange() {
        return drivingRange;
    }

    public String getDuration() {
        return duration;
    }

    public int getEffective() {
        return effective;
    }

    public String getEmplId() {
        return emplId;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public String getEndSiteSort() {
        return endSiteSort;
    }

    public String getEndSiteType() {
        return endSiteType;
    }

    public String getEventMileage() {
        return eventMileage;
    }

    public String getEventType() {
        return eventType;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getOnOffLine() {
        return onOffLine;
    }

    public String getOnTimeRate() {
        return onTimeRate;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlanDate() {
        return planDate;
    }

    /**
     * A getter with a side effect: it recomputes through sortTime on every call and writes the
     * result into planSortTime. A value stored by setPlanSortTime therefore survives only while
     * planTimeStr is empty, and any tool that reads properties through getters also triggers the
     * parse.
     */
    public long getPlanSortTime() {
        planSortTime = sortTime();
        return planSortTime;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public Long getPlanTimeReal() {
        return planTimeReal;
    }

    public String getPlanTimeRealStr() {
        return planTimeRealStr;
    }

    public String getPlanTimeStr() {
        return planTimeStr;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getShift() {
        return shift;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getShiftNum() {
        return shiftNum;
    }

    public String getShiftType() {
        return shiftType;
    }

    public String getSignStringype() {
        return signStringype;
    }

    public String getSigninType() {
        return signinType;
    }

    public String getSpecialType() {
        return specialType;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public String getStartSiteSort() {
        return startSiteSort;
    }

    public String getStartSiteType() {
        return startSiteType;
    }

    public String getStationRate() {
        return stationRate;
    }

    public String getStatus() {
        return status;
    }

    public String getStayTime() {
        return stayTime;
    }

    public String getTripNum() {
        return tripNum;
    }

    public String getTripType() {
        return tripType;
    }

    public int getUpDown() {
        return upDown;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getViolationType() {
        return violationType;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setAd(Busstop ad) {
        this.ad = ad;
    }

    public void setArriveTime(Long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setArriveTimeReal(Long arriveTimeReal) {
        this.arriveTimeReal = arriveTimeReal;
    }

    public void setArriveTimeRealStr(String arriveTimeRealStr) {
        this.arriveTimeRealStr = arriveTimeRealStr;
    }

    public void setArriveTimeStr(String arriveTimeStr) {
        this.arriveTimeStr = arriveTimeStr;
    }

    public void setBackTimePrediction(String backTimePrediction) {
        this.backTimePrediction = backTimePrediction;
    }

    public void setCarTrip(String carTrip) {
        this.carTrip = carTrip;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setDayPlanId(String dayPlanId) {
        this.dayPlanId = dayPlanId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDistancRatios(String distancRatios) {
        this.distancRatios = distancRatios;
    }

    public void setDrivingRange(String drivingRange) {
        this.drivingRange = drivingRange;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public void setEndSiteSort(String endSiteSort) {
        this.endSiteSort = endSiteSort;
    }

    public void setEndSiteType(String endSiteType) {
        this.endSiteType = endSiteType;
    }

    public void setEventMileage(String eventMileage) {
        this.eventMileage = eventMileage;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOnOffLine(String onOffLine) {
        this.onOffLine = onOffLine;
    }

    public void setOnTimeRate(String onTimeRate) {
        this.onTimeRate = onTimeRate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /**
     * The stored value is replaced on the next getPlanSortTime or sortTime call whenever
     * planTimeStr is non-empty.
     */
    public void setPlanSortTime(long planSortTime) {
        this.planSortTime = planSortTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public void setPlanTimeReal(Long planTimeReal) {
        this.planTimeReal = planTimeReal;
    }

    public void setPlanTimeRealStr(String planTimeRealStr) {
        this.planTimeRealStr = planTimeRealStr;
    }

    public void setPlanTimeStr(String planTimeStr) {
        this.planTimeStr = planTimeStr;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public void setShiftNum(String shiftNum) {
        this.shiftNum = shiftNum;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public void setSignStringype(String signStringype) {
        this.signStringype = signStringype;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public void setStartSiteSort(String startSiteSort) {
        this.startSiteSort = startSiteSort;
    }

    public void setStartSiteType(String startSiteType) {
        this.startSiteType = startSiteType;
    }

    public void setStationRate(String stationRate) {
        this.stationRate = stationRate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public void setTripNum(String tripNum) {
        this.tripNum = tripNum;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * Joins shiftName and carTrip with a hyphen, then adds two spaces and the tripTypeValue label;
     * each name passes through StringUtils.isEmptyStr first. With tripType "2" the text ends in
     * "(非营运)", and with an unknown tripType it ends in the two spaces.
     */
    public String guideBoard() {
        return StringUtils.isEmptyStr(shiftName) + "-" + StringUtils.isEmptyStr(carTrip) + "  " + tripTypeValue();
    }

    /**
     * Joins vehicle code and plate number with two spaces, each first passed through
     * StringUtils.isEmptyStr.
     */
    public String vehicleCodePlateNumber() {
        return StringUtils.isEmptyStr(vehicleCode) + "  " + StringUtils.isEmptyStr(plateNumber);
    }

    /**
     * Uses the same two-space layout for driver name and phone.
     */
    public String vehicleEmplNamePhone() {
        return StringUtils.isEmptyStr(emplName) + "  " + StringUtils.isEmptyStr(phone);
    }


    /**
     * Calls dateHHmm twice, once to test and once to convert, so planTimeStr is parsed twice per
     * call. When dateHHmm gives "", the field is left alone and its current value is returned,
     * which is 0 by default. Otherwise the DateUtils.getMinute result is stored first, so the
     * field and the return value agree.
     */
    public long sortTime() {
        if (!StringUtils.isEmpty(dateHHmm())) {
            planSortTime = DateUtils.getMinute(dateHHmm());
        }
        return planSortTime;
    }

    /**
     * Codes "1", "2" and "3" give "(普通)", "(非营运)" and "(放空)", while null or any other string gives
     * "". Putting the literal first keeps a null tripType from throwing.
     */
    public String tripTypeValue() {
        return "1".equals(tripType) ? "(普通)" : "2".equals(tripType) ? "(非营运)" : "3".equals(tripType) ? "(放空)" : "";
    }

    /**
     * Only upDown 1 yields 上行; 0 and every other value, including out-of-range numbers, yield 下行.
     */
    public String upDownValue() {
        return upDown == 1 ? "上行" : "下行";
    }

    /**
     * Checks codes "1" to "5" in order with literal-first equals, so a null eventType falls
     * through to "". Codes "4" and "5" both return "维修", and any other value returns "".
     */
    public String eventTypeValue() {
        if ("1".equals(eventType))
            return "加油";
        else if
                ("2".equals(eventType))
            return "充电";
        else if
                ("3".equals(eventType))
            return "洗车";
        else if
                ("4".equals(eventType))
            return "维修";
        else if
                ("5".equals(eventType))
            return "维修";
        else return "";
    }


}
