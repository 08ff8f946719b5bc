/*
 * Describes a single cell of a locker: its serial number, size, type, position, status and
 * single-use fee, plus the id of the box it belongs to. Field names follow the keys of the sample
 * record below, and SmartBoxId is the one field the sample does not show. All values are stored
 * and returned unchanged.
 */
package com.brirafen.couriers.bean;

/**
 * 小格口基本信息
 */

public class BoxInfoBean {
    /**
     * CellSN : 2
     * CellSize : 370*450*360
     * CellType : 1
     * SubsidiaryCode :
     * SubsidiaryBoxCode :
     * DeskAB : 0
     * CellPosition : 7
     * CellStatus : 0
     * SingleFee : 0
     */

    private int SmartBoxId;
    /**
     * CellSN is text even though the sample value is a number, so compare it as a string.
     */
    private String CellSN;
    /**
     * CellSize is free text made of three numbers joined by "*", as in the sample; no code here
     * splits or checks it.
     */
    private String CellSize;
    private int CellType;
    private String SubsidiaryCode;
    private String SubsidiaryBoxCode;
    /**
     * DeskAB is an int that defaults to 0, the same value the sample shows, so an unset bean
     * cannot be told apart from one set to 0.
     */
    private int DeskAB;
    private int CellPosition;
    private int CellStatus;
    /**
     * SingleFee is a double; the sample shows 0, and the value before setting is 0.0.
     */
    private double SingleFee;

    public int getSmartBoxId() {
        return SmartBoxId;
    }

    public void setSmartBoxId(int smartBoxId) {
        SmartBoxId = smartBoxId;
    }

    public String getCellSN() {
        return CellSN;
    }

    public void setCellSN(String cellSN) {
        CellSN = cellSN;
    }

    public String getCellSize() {
        return CellSize;
    }

    public void setCellSize(String cellSize) {
        CellSize = cellSize;
    }

    public int getCellType() {
        return CellType;
    }

    public void setCellType(int cellType) {
        CellType = cellType;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    public String getSubsidiaryBoxCode() {
        return SubsidiaryBoxCode;
    }

    public void setSubsidiaryBoxCode(String subsidiaryBoxCode) {
        SubsidiaryBoxCode = subsidiaryBoxCode;
    }

    public int getDeskAB() {
        return DeskAB;
    }

    public void setDeskAB(int deskAB) {
        DeskAB = deskAB;
    }

    public int getCellPosition() {
        return CellPosition;
    }

    public void setCellPosition(int cellPosition) {
        CellPosition = cellPosition;
    }

    public int getCellStatus() {
        return CellStatus;
    }

    public void setCellStatus(int cellStatus) {
        CellStatus = cellStatus;
    }

    public double getSingleFee() {
        return SingleFee;
    }

    public void setSingleFee(double singleFee) {
        SingleFee = singleFee;
    }
}
