/*
 * Holds one timeout notice as strings: when it was made, an operator mobile number that may be
 * empty, and the message text.
 */
package com.brirafen.couriers.bean;

public class DelayBean {
    /**
     * operateTime : 2017-07-29 14:03:40
     * operatorMobile :
     * content : 快递超时未取，您可以前往站点给与妥善处理
     */

    private String operateTime;
    /**
     * operatorMobile is empty in the sample, so display code should handle an empty value as well
     * as null.
     */
    private String operatorMobile;
    private String content;

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
