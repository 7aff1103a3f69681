/*
 * Holds one day's task record for a driver, vehicle and line, exposing its values both as public
 * fields and through getter/setter pairs, so callers may read or write either way. The only
 * derived values come from planTimeStr. dateHHmm parses it with the pattern yyyy-MM-dd HH:mm:ss
 * and reformats the result through DateUtils into HH:mm text. sortTime then turns that text into a
 * minute count via DateUtils.getMinute and stores it in planSortTime. getPlanSortTime reads by
 * recomputing, so the field acts as a cache that keeps its previous value whenever no plan time
 * string is set.
 */
package com.valdato.modulemain.entity;

import com.valdato.modulecommon.utils.DateUtils;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.Date;

/** * 描述：今日任务实体类 */
public class TodayTaskBean implements Serializable {

    public String deviceId;//设备id
    public String workNo;  //工号
    public String emplId;  //人员id
    public String emplName;//人员姓名
    public String dayPlanId;//当日计划id
    public int upDown;  //上下行
    public String phone;//电话
    public String plateNumber;  //车牌号
    public String lineName;//线路名称
    public String lineCode;  //线路编号
    public String lineId;//线路id
    public String startSiteName;//起点名称
    public String startSiteType;//起点类型
    public String startSiteSort;
    public String endSiteName;
    public String endSiteType;
    public String endSiteSort;
    public String uuid;
    public String vehicleId;
    public String vehicleCode;
    public String shiftNum; //班次编号
    public String tripNum; //车次
    /**
     * The Long time fields are boxed, so an unset one reads as null rather than 0, and unboxing it
     * into a long throws a NullPointerException; check for null first.
     */
    public Long arriveTimeReal;//实际到达时间
    public String arriveTimeRealStr;//实际到达时间字符串
    public Long arriveTime;
    public String arriveTimeStr;//到达时间字符串
    /**
     * Each Long time and its matching Str field (planTime, planTimeReal, arriveTime,
     * arriveTimeReal) are stored independently, and nothing here converts one into the other.
     * dateHHmm and sortTime read only planTimeStr, so setting planTime alone leaves the sort value
     * unchanged.
     */
    public Long planTime;
    public String planTimeStr; //计划时间字符串
    public Long planTimeReal;
    public String planTimeRealStr;
    public String tripType; //班次类型
    public String shiftType;    //班次类型
    public String backTimePrediction;//预计返回
    public String corpId;  //公司id
    public String signStringype;  //签到类型
    public String carTrip;
    public String signinType;
    public String holidayType;
    public String shiftName;
    public String shift;
    public String planType;
    /**
     * Primitive fields such as status, upDown and effective are 0 when never assigned, so a real 0
     * cannot be told apart from a missing value.
     */
    public int status;  //任务状态
    public String stationRate;
    public String onTimeRate;
    public int effective;
    public String distancRatios;
    public String eventType;
    public String eventMileage;
    public String violationType;
    public String onOffLine;
    public String drivingRange;
    public String stayTime;
    public String duration;
    /**
     * Cached minute count used for ordering. It starts at 0 and is overwritten only when sortTime
     * finds non-empty HH:mm text, so reading the field directly returns whatever the last sortTime
     * call, setter call or direct assignment left there.
     */
    public long planSortTime = 0l;

    /**
     * 描述：计划时间（HH:mm）
     */
    public String dateHHmm() {
        // Stays an empty string when planTimeStr is empty by StringUtils.isEmpty, so callers get
        // an empty result rather than null in that case.
        String train_timeStr = "";
        if(!StringUtils.isEmpty(planTimeStr)) {
            // The pattern demands the full date plus seconds; how a string of any other shape is
            // handled is left to DateUtils.string2Date, and whatever it returns goes straight into
            // date2HHmm.
            Date train_date = DateUtils.string2Date(planTimeStr, "yyyy-MM-dd HH:mm:ss");
            train_timeStr = DateUtils.date2HHmm(train_date);
        }
        return train_timeStr;
    }

    /**
     * 描述：获取计划时间的分钟数
     */
    public long sortTime() {
        // dateHHmm runs twice here, once for the emptiness test and once for the conversion, so
        // planTimeStr is parsed twice per call.
        if(!StringUtils.isEmpty(dateHHmm())){
            // Replaces any value put in by setPlanSortTime or by direct field assignment whenever
            // planTimeStr yields HH:mm text.
            planSortTime  = DateUtils.getMinute(dateHHmm());
        }
        // With an empty plan time string the earlier value comes back unchanged. A fresh bean with
        // planTimeStr null returns 0, and after setPlanSortTime(300) with planTimeStr still empty
        // it returns 300.
        return planSortTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmplId() {
        return emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    public String getDayPlanId() {
        return dayPlanId;
    }

    public void setDayPlanId(String dayPlanId) {
        this.dayPlanId = dayPlanId;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public String getStartSiteType() {
        return startSiteType;
    }

    public void setStartSiteType(String startSiteType) {
        this.startSiteType = startSiteType;
    }

    public String getStartSiteSort() {
        return startSiteSort;
    }

    public void setStartSiteSort(String startSiteSort) {
        this.startSiteSort = startSiteSort;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public String getEndSiteType() {
        return endSiteType;
    }

    public void setEndSiteType(String endSiteType) {
        this.endSiteType = endSiteType;
    }

    public String getEndSiteSort() {
        return endSiteSort;
    }

    public void setEndSiteSort(String endSiteSort) {
        this.endSiteSort = endSiteSort;
    }

    public String getTripNum() {
        return tripNum;
    }

    public void setTripNum(String tripNum) {
        this.tripNum = tripNum;
    }

    public String getArriveTimeStr() {
        return arriveTimeStr;
    }

    public void setArriveTimeStr(String arriveTimeStr) {
        this.arriveTimeStr = arriveTimeStr;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public String getPlanTimeStr() {
        return planTimeStr;
    }

    /**
     * Changing planTimeStr does not refresh planSortTime at once; the cached field follows only on
     * the next sortTime or getPlanSortTime call.
     */
    public void setPlanTimeStr(String planTimeStr) {
        this.planTimeStr = planTimeStr;
    }

    public String getShiftNum() {
        return shiftNum;
    }

    public void setShiftNum(String shiftNum) {
        this.shiftNum = shiftNum;
    }

    public int getUpDown() {
        return upDown;
    }

    public void setUpDown(int upDown) {
        this.upDown = upDown;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public Long getPlanTimeReal() {
        return planTimeReal;
    }

    public void setPlanTimeReal(Long planTimeReal) {
        this.planTimeReal = planTimeReal;
    }

    public String getPlanTimeRealStr() {


        return planTimeRealStr;
    }

    public void setPlanTimeRealStr(String planTimeRealStr) {
        this.planTimeRealStr = planTimeRealStr;
    }

    public Long getArriveTimeReal() {
        return arriveTimeReal;
    }

    public void setArriveTimeReal(Long arriveTimeReal) {
        this.arriveTimeReal = arriveTimeReal;
    }

    public String getArriveTimeRealStr() {
        return arriveTimeRealStr;
    }

    public void setArriveTimeRealStr(String arriveTimeRealStr) {
        this.arriveTimeRealStr = arriveTimeRealStr;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public Long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(Long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getBackTimePrediction() {
        return backTimePrediction;
    }

    public void setBackTimePrediction(String backTimePrediction) {
        this.backTimePrediction = backTimePrediction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * signStringype is read and written under this name and is a field separate from signinType;
     * neither accessor touches the other.
     */
    public String getSignStringype() {
        return signStringype;
    }

    public void setSignStringype(String signStringype) {
        this.signStringype = signStringype;
    }

    public String getStationRate() {
        return stationRate;
    }

    public void setStationRate(String stationRate) {
        this.stationRate = stationRate;
    }

    public String getOnTimeRate() {
        return onTimeRate;
    }

    public void setOnTimeRate(String onTimeRate) {
        this.onTimeRate = onTimeRate;
    }

    public String getCarTrip() {
        return carTrip;
    }

    public void setCarTrip(String carTrip) {
        this.carTrip = carTrip;
    }

    public int getEffective() {
        return effective;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public String getDistancRatios() {
        return distancRatios;
    }

    public void setDistancRatios(String distancRatios) {
        this.distancRatios = distancRatios;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventMileage() {
        return eventMileage;
    }

    public void setEventMileage(String eventMileage) {
        this.eventMileage = eventMileage;
    }

    public String getViolationType() {
        return violationType;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    public String getOnOffLine() {
        return onOffLine;
    }

    public void setOnOffLine(String onOffLine) {
        this.onOffLine = onOffLine;
    }

    public String getDrivingRange() {
        return drivingRange;
    }

    public void setDrivingRange(String drivingRange) {
        this.drivingRange = drivingRange;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    /**
     * Returns a recomputed value rather than the field, so anything reading through this getter
     * sees the minute count of the current planTimeStr. As a side effect it also writes that count
     * into planSortTime.
     */
    public long getPlanSortTime() {
        return sortTime();
    }

    /**
     * A value set here comes back from getPlanSortTime only while planTimeStr is empty; once a
     * plan time string is present, the next read replaces it.
     */
    public void setPlanSortTime(long planSortTime) {
        this.planSortTime = planSortTime;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }
}
