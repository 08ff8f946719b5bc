/*
 * Carries one authorization result: a numeric id, a tenant name and an authorization time kept as
 * text.
 */
package com.brirafen.couriers.bean;

/**
 * 获取授权记过
 */

public class AuthorizationBean {


    /**
     * AuthorizedId : 4906
     * TenantName : 自有
     * AuthorizeTime : 2018-05-30 10:58:18
     */
    private long AuthorizedId;
    private String TenantName;
    private String AuthorizeTime;

    /**
     * Only the name and time are taken here; AuthorizedId stays 0 until setAuthorizedId is called.
     * No no-arg constructor is declared, so every instance must be built with these two values.
     */
    public AuthorizationBean(String tenantName, String authorizeTime) {
        TenantName = tenantName;
        AuthorizeTime = authorizeTime;
    }

    public long getAuthorizedId() {
        return AuthorizedId;
    }

    public void setAuthorizedId(long authorizedId) {
        AuthorizedId = authorizedId;
    }

    public String getTenantName() {
        return TenantName;
    }

    public void setTenantName(String tenantName) {
        TenantName = tenantName;
    }

    public String getAuthorizeTime() {
        return AuthorizeTime;
    }

    public void setAuthorizeTime(String authorizeTime) {
        AuthorizeTime = authorizeTime;
    }
}
