/*
 * Maps a user's profile to the Room table userinfo, one row per mobile number. Room reads and
 * writes each field through its getter and setter and maps the camel-case fields to the snake-case
 * column names given in ColumnInfo. Kotlin code sees each getter and setter pair as one property.
 */
package com.brirafen.courier.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用户信息，字段名即 user-info 接口的 JSON 键。Java 类，因为 Kotlin 调用方也用 getUserId() 这类 getter。
 */
@Entity(tableName = "userinfo")
public class UserInfo {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "mobile")
    private String mobile = "";
    /**
     * Column names differ from field names here: realName lives in id_card_name and idCardNo in
     * id_card, so queries must use the column names.
     */
    @ColumnInfo(name = "id_card_name")
    private String realName;
    @ColumnInfo(name = "id_card")
    private String idCardNo;
    @ColumnInfo(name = "area_name")
    private String areaName;
    @ColumnInfo(name = "account_id")
    private String accountId;
    @ColumnInfo(name = "user_id")
    private String userId;
    @ColumnInfo(name = "express_id")
    private String expressId;
    //角色 "0"/"1"/"2"
    @ColumnInfo(name = "role_id")
    private String roleId;
    @ColumnInfo(name = "role_name")
    private String roleName;
    @ColumnInfo(name = "station_id")
    private String stationId;
    @ColumnInfo(name = "tenant_id")
    private String tenantId;
    @ColumnInfo(name = "user_code")
    private String userCode;
    @ColumnInfo(name = "remark")
    private String remark;
    //余额（元）
    @ColumnInfo(name = "funds")
    private String funds;
    /**
     * auditStatus is a primitive int, so an unset value reads as 0, never null.
     */
    @ColumnInfo(name = "audit_status")
    private int auditStatus;
    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "is_authenticate")
    private boolean isAuthenticate;
    /**
     * createdAt is kept as the string it arrived as; no date conversion happens here.
     */
    @ColumnInfo(name = "created_at")
    private String createdAt;

    @NonNull
    public String getMobile() {
        return mobile;
    }

    /**
     * Callers must not pass null; the annotation matches the non-null primary key column.
     */
    public void setMobile(@NonNull String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    /**
     * The role is a string, so compare it as text; comparing it with an int never matches.
     */
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The balance is text, so callers parse it before any arithmetic; it is null if never set.
     */
    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * This getter has no get prefix and pairs with setAuthenticate, so Kotlin exposes the two as
     * the single property isAuthenticate.
     */
    public boolean isAuthenticate() {
        return isAuthenticate;
    }

    public void setAuthenticate(boolean authenticate) {
        isAuthenticate = authenticate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
