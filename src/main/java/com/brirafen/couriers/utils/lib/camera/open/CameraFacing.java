package com.brirafen.couriers.utils.lib.camera.open;

/**
 * 显示 Camera 的分类
 */
public enum CameraFacing {

    /**
     * Which side of the device a camera faces; only these two values exist.
     */
    BACK, // 后置摄像头
    FRONT // 前置摄像头
}
