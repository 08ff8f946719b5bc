/*
 * Defines a single method that hands a successful scan's text to a listener.
 */
package com.brirafen.courier.inter;

/**
 * 扫码结果回调
 */
public interface OnScanResultCallBack {
    void onScanResultSuccess(String result);
}
