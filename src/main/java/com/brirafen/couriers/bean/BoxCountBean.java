/*
 * Holds the counts and unit price for one cell size: how many are free and how many the user has
 * picked.
 */
package com.brirafen.couriers.bean;

/**
 * 小格口数量信息
 */

public class BoxCountBean {
    /**
     * 小格口类型名称
     */
    private String boxName;
    /**
     * 空闲数量
     */
    private int restCount;
    /**
     * 小格口价格
     */
    private double price;
    /**
     * 已选择的数量
     */
    private int selectCount;


    /**
     * Values are stored as given without checks, so nothing here keeps selectCount at or below
     * restCount; code that raises selectCount must keep that bound itself.
     */
    public BoxCountBean(String boxName, int restCount, double price, int selectCount) {
        this.boxName = boxName;
        this.restCount = restCount;
        this.price = price;
        this.selectCount = selectCount;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
