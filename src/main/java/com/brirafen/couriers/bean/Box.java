/*
 * Models one locker cell as a Parcelable so it can be passed between Android components.
 * Constructors fill different subsets of the fields, and any field left out keeps its default of 0
 * or null. writeToParcel and the Box(Parcel) constructor move all fourteen fields in one fixed
 * order, and CREATOR hands that constructor to the platform when a parcel is read back. toString
 * reduces a cell to its box number, so string conversion shows only that number.
 */
package com.brirafen.couriers.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Box implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild Box instances from a Parcel, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<Box> CREATOR = new Creator<Box>() {
        @Override
        public Box createFromParcel(Parcel in) {
            return new Box(in);
        }

        @Override
        public Box[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the caller fills
            // them.
            return new Box[size];
        }
    };
    /**
     * boxNo is the cell's overall number and the only value toString reports.
     */
    private int boxNo;
    private String deviceID;          //快递柜设备id
    private int deskNo;               //桌号
    private int deskAB;               //A/B
    private int deskBoxNo;            //甜面格号
    private int boxType;              //格口大小
    private String cmd;         //返回接收指令信息
    private int open;                 //打开状态 0：关闭  1：开启  2：电机故障
    private int locked;               //锁定状态  0：锁定  1：开启
    private int goods;                //物品存放状态  0：无  1：有
    private int occupy;               //占用状态 0：已占用  1：空闲
    private int failure;              //故障状态(GeDi)
    private String leaseUser;         //租赁使用的用户手机号码
    private int leaseStatus;          //租赁状态

    /**
     * Leaves leaseUser null and leaseStatus 0, for cells that come without lease data.
     */
    public Box(String deviceID, int boxNo, int deskNo, int deskAB, int deskBoxNo, int boxType, String cmd,
               int open, int locked, int goods, int occupy, int failure) {
        this.deviceID = deviceID;
        this.boxNo = boxNo;
        this.deskNo = deskNo;
        this.deskAB = deskAB;
        this.deskBoxNo = deskBoxNo;
        this.boxType = boxType;
        this.cmd = cmd;
        this.open = open;
        this.locked = locked;
        this.goods = goods;
        this.occupy = occupy;
        this.failure = failure;
    }

    public Box(String deviceID, int boxNo, int deskNo, int deskAB, int deskBoxNo, int boxType, String cmd,
               int open, int locked, int goods, int occupy, int failure, String leaseUser, int leaseStatus) {
        this.deviceID = deviceID;
        this.boxNo = boxNo;
        this.deskNo = deskNo;
        this.deskAB = deskAB;
        this.deskBoxNo = deskBoxNo;
        this.boxType = boxType;
        this.cmd = cmd;
        this.open = open;
        this.locked = locked;
        this.goods = goods;
        this.occupy = occupy;
        this.failure = failure;
        this.leaseUser = leaseUser;
        this.leaseStatus = leaseStatus;
    }

    /**
     * Sets only the box and desk numbers; deviceID and cmd stay null and every status int stays 0.
     */
    public Box(int boxNo, int deskNo) {
        this.boxNo = boxNo;
        this.deskNo = deskNo;
    }

    /**
     * Declared explicitly because declaring any other constructor removes the implicit no-arg one;
     * all fields keep their defaults.
     */
    public Box() {

    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(int boxNo) {
        this.boxNo = boxNo;
    }

    public int getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(int deskNo) {
        this.deskNo = deskNo;
    }

    public int getDeskAB() {
        return deskAB;
    }

    public void setDeskAB(int deskAB) {
        this.deskAB = deskAB;
    }

    public int getDeskBoxNo() {
        return deskBoxNo;
    }

    public void setDeskBoxNo(int deskBoxNo) {
        this.deskBoxNo = deskBoxNo;
    }

    public int getBoxType() {
        return boxType;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public int getOccupy() {
        return occupy;
    }

    public void setOccupy(int occupy) {
        this.occupy = occupy;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public String getLeaseUser() {
        return leaseUser;
    }

    public void setLeaseUser(String leaseUser) {
        this.leaseUser = leaseUser;
    }

    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    @Override
    public String toString() {
        // For boxNo 7 this returns "7"; no other field appears in the text.
        return String.valueOf(boxNo);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, deviceID first and leaseStatus last, must match the read order in
        // Box(Parcel) exactly. Adding a field means adding it at the same position in both.
        dest.writeString(deviceID);
        dest.writeInt(boxNo);
        dest.writeInt(deskNo);
        dest.writeInt(deskAB);
        dest.writeInt(deskBoxNo);
        dest.writeInt(boxType);
        dest.writeString(cmd);
        dest.writeInt(open);
        dest.writeInt(locked);
        dest.writeInt(goods);
        dest.writeInt(occupy);
        dest.writeInt(failure);
        dest.writeString(leaseUser);
        dest.writeInt(leaseStatus);
    }

    public Box(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them; a mismatch would shift every
        // later value into the wrong field.
        deviceID = in.readString();
        boxNo = in.readInt();
        deskNo = in.readInt();
        deskAB = in.readInt();
        deskBoxNo = in.readInt();
        boxType = in.readInt();
        cmd = in.readString();
        open = in.readInt();
        locked = in.readInt();
        goods = in.readInt();
        occupy = in.readInt();
        failure = in.readInt();
        leaseUser = in.readString();
        leaseStatus = in.readInt();
    }
}
