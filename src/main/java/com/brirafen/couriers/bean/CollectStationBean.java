/*
 * Holds one station entry: its id, name, address and two counts. Count and TotalCount are separate
 * ints, and TotalCount has no key in the sample record below, so it reads 0 unless set. Address
 * can be an empty string, as in the sample.
 */
package com.brirafen.couriers.bean;

public class CollectStationBean {

    /**
     * StationId : 10E97E3B-D076-43B4-80CE-5D540D9FC22A
     * StationName : PC-南宁
     * Address :
     * Count : 2
     */

    private String StationId;
    private String StationName;
    private String Address;
    private int Count;
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
