/*
 * Groups three ints about an update: a progress value, a file type and a file category. All three
 * are set by the constructor and can be changed later, and nothing here checks their range.
 */
package com.brirafen.couriers.bean;

public class UpdateBean {

    //进度
    private int updatePro;
    //文件类型
    private int updateType;
    //文件类别
    private int page;

    public UpdateBean(int updatePro, int updateType, int page) {
        this.updatePro = updatePro;
        this.updateType = updateType;
        this.page = page;
    }

    public int getUpdatePro() {
        return updatePro;
    }

    public void setUpdatePro(int updatePro) {
        this.updatePro = updatePro;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
