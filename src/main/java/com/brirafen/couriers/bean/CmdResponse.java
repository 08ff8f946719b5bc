/*
 * Pairs an int result code with a message text; both are set at construction and can be changed
 * through setters.
 */
package com.brirafen.couriers.bean;

public class CmdResponse {
    private int Code;
    private String msg;

    public CmdResponse(int code, String msg) {
        Code = code;
        this.msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
