/*
 * Wraps a coupon list with summary counts: usage, overdue and run-out counts, a shared rule text
 * and the list of MyCoupon entries. CouponRule and UseRunoutCount have no key in the sample record
 * below and stay null or 0 unless set.
 */
package com.brirafen.couriers.bean;

import java.util.List;

public class MyCoupon1 {


    /**
     * UseCount : 1
     * OverdueCount : 2
     * MyCouponList : [{"CouponName":"首次绑定微信开门得优惠券","EndTime":"2018-08-28","CouponRule":"","RechargeAmount":0,"AvailableTime":10,"CouponUsedNum":1,"RemnantNum":1,"CouponLimitNum":10,"CouponType":4,"CouponTimeLimitType":0}]
     */

    private int UseCount;
    private int OverdueCount;
    private String CouponRule;
    private int UseRunoutCount;
    private List<MyCoupon> MyCouponList;

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public int getOverdueCount() {
        return OverdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        OverdueCount = overdueCount;
    }

    /**
     * Returns the stored list itself, or null if none was set, so check for null before iterating.
     */
    public List<MyCoupon> getMyCouponList() {
        return MyCouponList;
    }

    public void setMyCouponList(List<MyCoupon> myCouponList) {
        MyCouponList = myCouponList;
    }

    public String getCouponRule() {
        return CouponRule;
    }

    public void setCouponRule(String couponRule) {
        CouponRule = couponRule;
    }

    public int getUseRunoutCount() {
        return UseRunoutCount;
    }

    public void setUseRunoutCount(int useRunoutCount) {
        UseRunoutCount = useRunoutCount;
    }


}
