/*
 * Model contract whose implementers must offer a way to cancel requests.
 */
package com.solbelix.framelibrary.avtivity.base;

public interface BaseModel {
    //取消请求
    void canCelRequest();
}
