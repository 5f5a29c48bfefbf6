/*
 * Holds one push payload. PushReceiver builds it from the JSON content string, reads typeXgApp to
 * choose which EventCenter code to post, and puts it into a Bundle under the key PushDto, which
 * works because the class is Serializable.
 */
package com.first.lawyer.dto;

import java.io.Serializable;

public class PushDto implements Serializable {
    private String  longTime;
    private int notifactionId;
    private String id;   /*订单id*/
    private String content;  /*通知内容*/
    private String typeName;  /*通知类型*/
    private String userBn; /*律师编号*/
    private String phone;  /*律师手机号*/
    //类型:1=用户申请订单取消提醒,2=用户申请订单改期提醒,3=新的订单,4=重复未抢的订单,5=重复派单,6=律师取消订单,7=系统取消订单
    private int  typeXgApp;

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public void setNotifactionId(int notifactionId) {
        this.notifactionId = notifactionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTypeName() { return typeName; }

    public void setTypeName(String typeName) { this.typeName = typeName; }

    public String getUserBn() {
        return userBn;
    }

    public void setUserBn(String userBn) {
        this.userBn = userBn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * PushReceiver has cases only for 1 to 7; any other value, including the default 0, posts
     * nothing when the app is in the foreground or background.
     */
    public int getTypeXgApp() {
        return typeXgApp;
    }

    public void setTypeXgApp(int typeXgApp) {
        this.typeXgApp = typeXgApp;
    }
}
