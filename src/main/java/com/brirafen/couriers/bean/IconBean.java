/*
 * Holds one icon entry: a file key, a display name, a type code kept as text, an image address,
 * and a selection flag.
 */
package com.brirafen.couriers.bean;

public class IconBean {

    /**
     * Key : alipay.png
     * Name : 支付宝
     * Type : 11
     * PicUrl :
     */

    private String Key;
    private String Name;
    private String Type;
    private String PicUrl;
    /**
     * isSelect has no key in the sample record and starts false, so a new entry is unselected
     * until setSelect(true) is called.
     */
    private boolean isSelect = false;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
