/*
 * Holds one coupon record as plain fields with getters and setters. Names follow the keys of the
 * sample record below, except StartTime, which the sample lacks and which stays null unless set.
 * Dates are kept as text. The counts, amounts and type codes are ints that default to 0, so a
 * missing key reads the same as an explicit zero.
 */
package com.brirafen.couriers.bean;

public class MyCoupon {


    /**
     * CouponName : 首次绑定微信开门得优惠券
     * EndTime : 2018-08-28
     * CouponRule :
     * RechargeAmount : 0
     * AvailableTime : 10
     * CouponUsedNum : 1
     * RemnantNum : 1
     * CouponLimitNum : 10
     * CouponType : 4
     * CouponTimeLimitType : 0
     * UniqueId : 6
     */

    private String CouponName;
    /**
     * StartTime and EndTime are date strings that nothing here parses, so comparing two coupons by
     * these fields compares text.
     */
    private String StartTime;
    private String EndTime;
    private String CouponRule;
    private int RechargeAmount;
    private int AvailableTime;
    private int CouponUsedNum;
    /**
     * RemnantNum and CouponUsedNum are stored independently. In the sample both are 1 with
     * CouponLimitNum 10, and no rule tying them together is applied here.
     */
    private int RemnantNum;
    private int CouponLimitNum;
    private int CouponType;
    private int CouponTimeLimitType;
    /**
     * UniqueId identifies the coupon record; the sample value is 6.
     */
    private int UniqueId;


    /**
     * Returns 0 until set, since the field is a plain int.
     */
    public int getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(int uniqueId) {
        UniqueId = uniqueId;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCouponRule() {
        return CouponRule;
    }

    public void setCouponRule(String couponRule) {
        CouponRule = couponRule;
    }

    public int getRechargeAmount() {
        return RechargeAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        RechargeAmount = rechargeAmount;
    }

    public int getAvailableTime() {
        return AvailableTime;
    }

    public void setAvailableTime(int availableTime) {
        AvailableTime = availableTime;
    }

    public int getCouponUsedNum() {
        return CouponUsedNum;
    }

    public void setCouponUsedNum(int couponUsedNum) {
        CouponUsedNum = couponUsedNum;
    }

    public int getRemnantNum() {
        return RemnantNum;
    }

    public void setRemnantNum(int remnantNum) {
        RemnantNum = remnantNum;
    }

    public int getCouponLimitNum() {
        return CouponLimitNum;
    }

    public void setCouponLimitNum(int couponLimitNum) {
        CouponLimitNum = couponLimitNum;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public int getCouponTimeLimitType() {
        return CouponTimeLimitType;
    }

    public void setCouponTimeLimitType(int couponTimeLimitType) {
        CouponTimeLimitType = couponTimeLimitType;
    }
}
