/*
 * View contract that supplies request metadata (app, tenant, request time, terminal) and shows
 * progress dialogs and icon toasts.
 */
package com.solbelix.framelibrary.avtivity.base;

/**
 * 作用
 *  执行UI相关操作
 *  获取应用的信息数据
 */

public interface BaseView {
    //获取AppId信息
    String getAppID();

    //获取TenantID
    String getTenantID();

    String getReqTime();

    String getTerminalType();

    String getTerminalVersion();

    void showProgress(String content);

    void dismissProgress();

    //展示Toast信息
    void showToast(int icon, String content);
}
