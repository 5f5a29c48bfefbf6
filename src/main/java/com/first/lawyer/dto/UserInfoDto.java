/*
 * Profile and audit state of the lawyer: the audit and pass-notice codes as ints, plus the
 * rejection reason, avatar, name and phone as strings. All fields are read-only.
 */
package com.first.lawyer.dto;

public class UserInfoDto {
    private int auditStatus; /*审核状态*/
    private int passStatus; /*审核通过提示，0=未确认*/
    private String auditReson; /*驳回原因*/
    private String avatar;
    private String userName;
    private String phone;

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getPassStatus() {
        return passStatus;
    }

    public String getAuditReson() {
        return auditReson;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
