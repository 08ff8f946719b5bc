/*
 * Collects the common request header fields sent with uploads from a map of string values. The
 * constructor copies each field by its exact key, and the setters let callers change any field
 * afterwards. Signature is the one field the constructor leaves unset, so it must be filled with
 * setSignature once the other values are final.
 */
package com.brirafen.couriers.bean;

import java.util.Map;

public class BaseUploadBean {
    /**
     * 请求时间，格式年年年年-月月-日日 时时：分分：秒秒
     */
    private String ReqTime;
    /**
     * appID 服务端分配的用户唯一标识
     */
    private String AppID;
    /**
     * 用户标识
     */
    private String TenantID;
    /**
     * 终端类型 Android,Win,IOS
     */
    private String TerminalType;
    /**
     * 终端版本号
     */
    private String TerminalVersion;
    /**
     * 随机字符串
     */
    private String Nonce;
    /**
     * 签名，TheAppTokenA + Nonce +ReqTime 大写md5
     */
    private String Signature;

    /**
     * 用户标识
     */
    private String AccountID;

    /**
     * 站点id
     */
    private String StationId;

    /**
     * Keys must match the field names exactly, including case, such as "ReqTime" or "StationId". A
     * key absent from the map leaves its field null, and a null map throws NullPointerException on
     * the first get.
     */
    public BaseUploadBean(Map<String, String> baseDate) {
        ReqTime = baseDate.get("ReqTime");
        AppID = baseDate.get("AppID");
        TenantID = baseDate.get("TenantID");
        TerminalType = baseDate.get("TerminalType");
        TerminalVersion = baseDate.get("TerminalVersion");
        Nonce = baseDate.get("Nonce");
        AccountID = baseDate.get("AccountID");
        StationId = baseDate.get("StationId");
    }

    public String getReqTime() {
        return ReqTime;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public String getSignature() {
        return Signature;
    }

    /**
     * Call this after Nonce and ReqTime hold their final values, since the signature described on
     * the field includes both and a later change to either would leave it out of step.
     */
    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }
}
