/*
 * Holds the outcome of a locker login call: a success flag, a message that may be empty, and an
 * int type code.
 */
package com.brirafen.couriers.bean;

public class BoxLoginBean {

    /**
     * ExcuteResult : true
     * ExcuteMsg :
     * ExcuteType : 1
     */

    private boolean ExcuteResult;
    private String ExcuteMsg;
    private int ExcuteType;

    /**
     * Returns false until set, since a boolean field defaults to false.
     */
    public boolean isExcuteResult() {
        return ExcuteResult;
    }

    public void setExcuteResult(boolean excuteResult) {
        ExcuteResult = excuteResult;
    }

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public int getExcuteType() {
        return ExcuteType;
    }

    public void setExcuteType(int excuteType) {
        ExcuteType = excuteType;
    }
}
