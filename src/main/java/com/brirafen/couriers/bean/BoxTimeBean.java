/*
 * Holds one fee time slot: start and end times as text, a fee for each of four cell sizes, an int
 * Time value and a selection flag. Fields other than isSelect follow the keys of the sample record
 * below.
 */
package com.brirafen.couriers.bean;

public class BoxTimeBean {


    /**
     * StartTime : 00:00
     * EndTime : 7:00
     * OversizeFee : 0.1
     * LargeFee : 0.06
     * MediumFee : 0.06
     * SmallFee : 0.3
     * Time : 1
     */

    private String StartTime;
    private String EndTime;
    private double OversizeFee;
    private double LargeFee;
    private double MediumFee;
    private double SmallFee;
    private int Time;
    /**
     * isSelect has no key in the sample record and stays false until setSelect is called.
     */
    private boolean isSelect;

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public double getOversizeFee() {
        return OversizeFee;
    }

    public void setOversizeFee(double oversizeFee) {
        OversizeFee = oversizeFee;
    }

    public double getLargeFee() {
        return LargeFee;
    }

    public void setLargeFee(double largeFee) {
        LargeFee = largeFee;
    }

    public double getMediumFee() {
        return MediumFee;
    }

    public void setMediumFee(double mediumFee) {
        MediumFee = mediumFee;
    }

    public double getSmallFee() {
        return SmallFee;
    }

    public void setSmallFee(double smallFee) {
        SmallFee = smallFee;
    }

    /**
     * Times are kept as text such as "00:00" or "7:00", which differ in length. Comparing them as
     * strings does not order them by time: "7:00" sorts after "18:00" because '7' is greater than
     * '1'.
     */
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
