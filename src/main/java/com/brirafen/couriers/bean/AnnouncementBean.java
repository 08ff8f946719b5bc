/*
 * Holds one announcement record for the message list as plain mutable fields with paired getters
 * and setters and no logic of its own. Most fields are Strings named after the keys of the sample
 * record in the comment below. This includes the flag-like IsAll and IsDeleted, so callers compare
 * their text rather than test a boolean. MsgType and IsRead are ints that default to 0 until set,
 * and the class implements Serializable so an instance can be passed as a serialized value.
 */
package com.brirafen.couriers.bean;

import java.io.Serializable;

/**
 * 消息列表公告的数据bean
 */

public class AnnouncementBean implements Serializable {


    /**
     * AnnouncementId : 1
     * Title : 你好
     * Link :
     * Content : 公告
     * CreateTime : 2017-05-17
     * UpdateAccount : 1
     * UpdateTime : 2017-05-17
     * IsAll : true
     * CreateAccount : 1
     * IsDeleted : false
     * TenantId :
     * ShardId :
     */

    private String AnnouncementId;
    /**
     * Title, Link and Content may hold an empty string, as Link does in the sample record, so
     * callers should check for empty as well as null.
     */
    private String Title;
    private String Link;
    private String Content;
    private String CreateTime;
    private String UpdateAccount;
    private String UpdateTime;
    /**
     * IsAll and IsDeleted keep the text form of a boolean, such as "true" or "false", and are
     * stored and returned unchanged.
     */
    private String IsAll;
    private String CreateAccount;
    private String IsDeleted;
    private String TenantId;
    private String ShardId;
    /**
     * 所属平台
     */
    private int MsgType;

    /**
     * 图片链接地址
     */
    private String picUrl;

    /**
     * 0.未读  1.已读
     */
    private int IsRead;




    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public String getShardId() {
        return ShardId;
    }

    public void setShardId(String shardId) {
        ShardId = shardId;
    }

    public String getAnnouncementId() {
        return AnnouncementId;
    }

    public void setAnnouncementId(String announcementId) {
        AnnouncementId = announcementId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateAccount() {
        return UpdateAccount;
    }

    public void setUpdateAccount(String updateAccount) {
        UpdateAccount = updateAccount;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getIsAll() {
        return IsAll;
    }

    public void setIsAll(String isAll) {
        IsAll = isAll;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public void setCreateAccount(String createAccount) {
        CreateAccount = createAccount;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the read flag as set; a bean never passed through setIsRead reports 0, the unread
     * value.
     */
    public int getIsRead() {
        return IsRead;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }
}
