/*
 * Carries one order row. Only mobile, status and the selection flag have setters, so the remaining
 * fields change only through reflection and otherwise stay null.
 */
package com.brirafen.courier.db.bean;

/**
 * 需重发通知的订单。status 为 "0".."7" 的字符串；isSelect 为 0/1 的整数（Kotlin 调用方用 setSelect(int)）
 */
public class MessageBean {
    private String orderId;
    private String mobile;
    private String status;
    private String expressName;
    private String expressNumber;
    private String pickUpCode;
    private String expressLogoUrl;
    private String inTime;
    private int isSelect;

    public String getOrderId() {
        return orderId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public String getExpressLogoUrl() {
        return expressLogoUrl;
    }

    public String getInTime() {
        return inTime;
    }

    /**
     * Kotlin sees this as a plain method, not a property, because an is-prefixed getter becomes a
     * property only when it returns boolean.
     */
    public int isSelect() {
        return isSelect;
    }

    public void setSelect(int select) {
        isSelect = select;
    }
}
