/*
 * Stand-in for JPush's notification style (cn.jpush.android.api): holds the icon, flags and
 * defaults the app sets; JPushInterface keeps it as the default builder.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public final Context context;
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
