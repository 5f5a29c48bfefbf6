/*
 * Process-wide holder around the push SDK's alias call. It keeps the application context, so no
 * activity is retained. init must run before get, which otherwise returns null, and a later init
 * replaces the instance.
 */
package com.first.lawyer.jgreceiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名：登录后按用户设置别名，退出登录时清除
 */
public class JPushUtil {
    private static JPushUtil instance;
    private final Context context;

    private JPushUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new JPushUtil(context);
    }

    public static JPushUtil get() {
        return instance;
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, alias);
    }

    public void clearAlias() {
        JPushInterface.setAlias(context, null);
    }
}
