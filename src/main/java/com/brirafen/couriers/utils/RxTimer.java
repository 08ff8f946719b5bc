package com.brirafen.couriers.utils;

/**
 * Rx 定时器
 */
public class RxTimer {

    /** 取消定时（调用方从未启动定时，没有可取消的任务） */
    public void cancel() {
    }
}
