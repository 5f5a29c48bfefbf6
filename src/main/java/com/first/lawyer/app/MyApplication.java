/*
 * Runs the app-wide setup once per process before any activity starts: file directories, the HTTP
 * client, image loading, SQLite-backed Hawk storage, the saved session id, Qiniu, JPush and
 * notification sounds. The application also publishes itself as a static singleton.
 */
package com.first.lawyer.app;

import android.app.Application;
import android.app.Notification;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.first.lawyer.R;
import com.first.lawyer.jgreceiver.JPushUtil;
import com.first.lawyer.util.NotificationSoundUtil;
import com.first.lawyer.util.QiniuUtils;
import com.library.http.Http;
import com.library.utils.SdCardUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.SqliteStorage;

public class MyApplication extends MultiDexApplication {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only here, so getInstance returns null if called before the application is
        // created.
        instance = this;

        SdCardUtil.initFileDir(this);
        Http.initHttp(this);

        GlideUtil.init(this);

        // The database name is the package name with its dots removed, so the same SQLite store is
        // reopened on every launch.
        Hawk.init(this)
                .setStorage(new SqliteStorage(this, getPackageName().replace(".", "")))
                .build();
        // Hawk must be built before this read. The saved session id lets requests after a restart
        // reuse the last login, and the value stays null when none was stored.
        Http.sessionId = Hawk.get("hawk_session_id");
        QiniuUtils.init(this);
        initJPush();

        NotificationSoundUtil.init(this);

    }

    public static Application getInstance() {
        return instance;
    }


    /**
     * 初始化极光推送
     */
    private void initJPush() {
        // 关闭调试日志
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        //极光推送通知样式
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(getApplicationContext());
        builder.statusBarDrawable = R.mipmap.logo;//设置下拉状态栏图标。
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;//点击后自动消失并显示指示灯
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;//系统默认闪光和振动
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        JPushUtil.init(this);

    }
}
