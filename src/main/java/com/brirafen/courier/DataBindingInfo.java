package com.brirafen.courier;

/**
 * DataBinding辅助类
 */
public class DataBindingInfo {
}
