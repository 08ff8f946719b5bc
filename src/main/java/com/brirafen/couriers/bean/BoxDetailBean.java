/*
 * Describes one locker station: its name, area and device id, the number of cells of each of four
 * sizes, and a list of time slots with per-size fees. Field names follow the keys of the sample
 * record below, except StationArea, which the sample lacks. The counts are ints that default to 0,
 * so a size absent from a response reads as zero cells.
 */
package com.brirafen.couriers.bean;

import java.util.List;

public class BoxDetailBean {


    /**
     * StationName : 菜鸟阿里中心（测试）
     * DeviceId : ACEY201501090006
     * OversizeGrid : 0
     * LargeGrid : 16
     * MediumGrid : 16
     * SmallGrid : 0
     * Data : [{"StartTime":"00:00","EndTime":"7:00","OversizeFee":0,"LargeFee":3,"MediumFee":2,"SmallFee":0},{"StartTime":"7:00","EndTime":"18:00","OversizeFee":0,"LargeFee":1,"MediumFee":0.5,"SmallFee":0},{"StartTime":"18:00","EndTime":"00:00","OversizeFee":0,"LargeFee":3,"MediumFee":2,"SmallFee":0}]
     */

    private String StationName;
    private String DeviceId;
    private int OversizeGrid;
    private int LargeGrid;
    private int MediumGrid;
    private int SmallGrid;
    private String StationArea;
    /**
     * Each entry is one time slot. In the sample, three slots cover the day and the last ends at
     * "00:00", so a slot's end time can be earlier than its start when read as a clock time.
     */
    private List<BoxTimeBean> Data;

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStationArea() {
        return StationArea;
    }

    public void setStationArea(String stationArea) {
        StationArea = stationArea;
    }

    public int getOversizeGrid() {
        return OversizeGrid;
    }

    public void setOversizeGrid(int oversizeGrid) {
        OversizeGrid = oversizeGrid;
    }

    public int getLargeGrid() {
        return LargeGrid;
    }

    public void setLargeGrid(int largeGrid) {
        LargeGrid = largeGrid;
    }

    public int getMediumGrid() {
        return MediumGrid;
    }

    public void setMediumGrid(int mediumGrid) {
        MediumGrid = mediumGrid;
    }

    public int getSmallGrid() {
        return SmallGrid;
    }

    public void setSmallGrid(int smallGrid) {
        SmallGrid = smallGrid;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this bean; it
     * is null until set.
     */
    public List<BoxTimeBean> getData() {
        return Data;
    }

    public void setData(List<BoxTimeBean> data) {
        Data = data;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}
