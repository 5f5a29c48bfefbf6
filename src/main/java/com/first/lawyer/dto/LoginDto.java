/*
 * Session data of the logged-in lawyer: id, session id, audit state and the two ring choices. The
 * rings are kept as strings, so a caller must parse them before passing a number to
 * NotificationSoundUtil.startCustomAlarm.
 */
package com.first.lawyer.dto;

import java.io.Serializable;

/**
 * 登录、注册和铃声设置的返回。Serializable，因为它放进 Bundle 传给认证页。
 */
public class LoginDto implements Serializable {
    private int id; /*律师id*/
    private String sessionId;
    private int auditStatus; /*审核状态，0=未认证*/
    private String newOrderRing; /*新订单铃声 -1~4*/
    private String regetOrderRing; /*重复订单铃声 -1~4*/

    public int getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getNewOrderRing() {
        return newOrderRing;
    }

    public String getRegetOrderRing() {
        return regetOrderRing;
    }
}
