/*
 * Handles JPush broadcasts. onReceive first checks the Hawk login flag and, when it is unset or
 * false, clears all shown notifications and stops. For a logged-in user, registration IDs and
 * custom messages are only logged, while a notification arrival or tap is parsed into a PushDto
 * and passed to getUserInfo with type 0 or 1. getUserInfo fetches the user asynchronously. For
 * arrivals it then uses getAppSatus to choose a path and posts an EventBus EventCenter plus a
 * sound, and for taps it opens SplashActivity. The Hawk key hawk_continue_order is state shared
 * between the type 3 and type 4 cases.
 */
package com.first.lawyer.jgreceiver;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.first.lawyer.api.Api;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.dto.PushDtos;
import com.first.lawyer.dto.UserInfoDto;
import com.first.lawyer.ui.auth.SplashActivity;
import com.first.lawyer.util.NotificationSoundUtil;
import com.library.constant.EventCenter;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Overwritten on each broadcast before use; only the clearAllNotifications call reads it.
     */
    Context mcontext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mcontext = context;
        // A missing hawk_has_login value counts as false, so a device with nothing stored gets its
        // notifications cleared and no push handling.
        boolean isLogin = Hawk.get("hawk_has_login", false);
        if (!isLogin) {
            JPushInterface.clearAllNotifications(mcontext);
        } else {
            Bundle bundle = intent.getExtras();
            // The registration ID is only logged; nothing is stored or sent.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Log.d(TAG, "[PushReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[PushReceiver] EXTRA_MESSAGE: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                Log.d(TAG, "[PushReceiver] EXTRA_EXTRA: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                Log.d(TAG, "[PushReceiver] EXTRA_ALERT: " + bundle.getString(JPushInterface.EXTRA_ALERT));
                Log.d(TAG, "" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                //锁屏时点亮屏幕
                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. The lock is released at
                // once, so the screen then times out as usual instead of being held on.
                if (km.isKeyguardLocked()) {
                    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                    //点亮屏幕
                    mWakelock.acquire();
                    //释放
                    mWakelock.release();
                }
                Log.d(TAG, "[PushReceiver] 接收到推送下来的通知");
                Log.e(TAG, "+++++"+bundle.getString(JPushInterface.EXTRA_EXTRA));
                // Two-stage parse: EXTRA_EXTRA holds JSON for PushDtos, whose content field is
                // itself a JSON string that becomes the PushDto.
                PushDtos pushDtos = JsonUtil.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushDtos.class);
                PushDto pushDto =JsonUtil.fromJson(pushDtos.getContent(),PushDto.class);
                // Type 0 marks an arrival; getUserInfo decides later, after the network call,
                // whether any event or sound follows.
                getUserInfo(context, pushDto, 0);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[PushReceiver] 用户点击打开了通知");

                PushDtos pushDtos = JsonUtil.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushDtos.class);
                PushDto pushDto =JsonUtil.fromJson(pushDtos.getContent(),PushDto.class);
                // Type 1 marks a tap, which ends in opening SplashActivity whether the user lookup
                // succeeds or fails.
                getUserInfo(context, pushDto, 1);
            }
        }
    }

    /**
     * Fetches the current user before acting, so every branch waits on the network. If the call
     * fails, a tap only opens the splash and an arrival does nothing. Events and sounds go out only
     * for users with audit status 4 and pass status 1.
     */
    private void getUserInfo(final Context context, final PushDto pushDto, final int type) {
        // The session ID defaults to an empty string when none is stored. enqueue runs the call
        // asynchronously, so onReceive has already returned when success or fail runs.
        Api.MINE_API.getUserInfo(Hawk.get("hawk_session_id", "")).enqueue(new CallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto userInfoDto) {
                if (type == 0) {
                    // getAppSatus is called here and again in the else-if below, so the task list
                    // is scanned twice on the background and not-running paths.
                    if (getAppSatus(context.getApplicationContext(), "com.first.lawyer") == 1) {
                        // 程序在前台运行
                        LogUtil.e("_____", "程序在前台运行");
                        if (pushDto != null) {
                            // This brace-less if governs the whole switch: a user who is not at
                            // audit status 4 with pass status 1 gets no event and no sound.
                            // Unknown typeXgApp values match no case and do nothing.
                            if (userInfoDto.getAuditStatus() == 4 && userInfoDto.getPassStatus() == 1)
                                switch (pushDto.getTypeXgApp()) {
                                    case 1:
                                        // The EventCenter code equals typeXgApp, so subscribers
                                        // can tell push kinds apart by code. Cases 1, 2, 5, 6 and
                                        // 7 post and ring unconditionally.
                                        EventBus.getDefault().post(new EventCenter<PushDto>(1, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(2, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 3:
                                        // New-order pushes are dropped while hawk_continue_order
                                        // is true.
                                        if (!Hawk.get("hawk_continue_order", false)) {
                                            EventBus.getDefault().post(new EventCenter<PushDto>(3, pushDto));
                                            playSound("new");
                                        }
                                        break;
                                    case 4:
                                        if (!Hawk.get("hawk_continue_order", false)) {
                                            // The flag is set before posting, so only the first
                                            // type-4 push gets through. Trace: the flag is false
                                            // and a type-4 push arrives; the flag becomes true,
                                            // event 4 posts and the repeat ring plays. A later
                                            // type 3 or type 4 push does nothing while the flag
                                            // stays true.
                                            Hawk.put("hawk_continue_order", true);
                                            EventBus.getDefault().post(new EventCenter<PushDto>(4, pushDto));
                                            playSound("old");
                                        }
                                        break;
                                    case 5:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(5, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 6:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(6, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 7:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(7, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                }

                        }
                    } else if (getAppSatus(context.getApplicationContext(), "com.first.lawyer") == 2) {
                        // On the background path the switch repeats the foreground one case for
                        // case, so a change to one must be mirrored in the other.
                        LogUtil.e("_____", "程序在后台运行");
                        if (pushDto != null)
                            if (userInfoDto.getAuditStatus() == 4 && userInfoDto.getPassStatus() == 1)
                                switch (pushDto.getTypeXgApp()) {
                                    case 1:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(1, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 2:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(2, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 3:
                                        if (!Hawk.get("hawk_continue_order", false)) {
                                            EventBus.getDefault().post(new EventCenter<PushDto>(3, pushDto));
                                            playSound("new");
                                        }
                                        break;
                                    case 4:
                                        if (!Hawk.get("hawk_continue_order", false)) {
                                            Hawk.put("hawk_continue_order", true);
                                            EventBus.getDefault().post(new EventCenter<PushDto>(4, pushDto));
                                            playSound("old");
                                        }
                                        break;
                                    case 5:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(5, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 6:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(6, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                    case 7:
                                        EventBus.getDefault().post(new EventCenter<PushDto>(7, pushDto));
                                        NotificationSoundUtil.get().startAlarm();
                                        break;
                                }
                    } else {
                        // At status 3, with the app not in the task list, the new-order ring plays
                        // for every push, without checking pushDto, typeXgApp, the user's status
                        // or hawk_continue_order.
                        playSound("new");
                    }
                } else if (type == 1) {
                    Bundle b = new Bundle();
                    Intent it = new Intent(context, SplashActivity.class);
                    //打开自定义的Activity
                    if (userInfoDto.getAuditStatus() == 4 && userInfoDto.getPassStatus() == 1) {
                        b.putSerializable("PushDto",pushDto);
                    }
                    it.putExtras(b);
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an
                    // Activity; CLEAR_TOP drops activities above an existing SplashActivity in the
                    // task.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }
            }


            @Override
            public void fail(int errorCode, String message) {
                // Without the user's status the push is not handed on, but a tap still opens the app.
                if (type == 1) {
                    context.startActivity(new Intent(context, SplashActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            }
        });

    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line dump of every extra, one line per key, each starting with a newline;
        // an empty bundle yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Notification ID and connection-change extras are read with their own typed getters,
            // not getString.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra JSON string adds nothing and skips to the next key.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    // Each top-level JSON key becomes its own line under the EXTRA_EXTRA key;
                    // optString prints nested values as text.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On a parse error the exception is only logged and the EXTRA_EXTRA key adds
                    // no lines; the loop continues with the other keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Launches another installed package by name, passing key and value as the extras myKey and
     * value.
     */
    public void startAPP(Context context, String apk, String key, String value) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package is missing or has no
            // launcher activity; the putExtras call then throws and the catch shows the toast.
            Intent intent = packageManager.getLaunchIntentForPackage(apk);
            Bundle bundle = new Bundle();
            bundle.putString("myKey", key);
            bundle.putString("value", value);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Picks the ringtone setting by sound kind: "new" reads hawk_new_order_ring and any other
     * value reads hawk_repeat_order_ring, each defaulting to "1".
     */
    public void playSound(String type){
        String ring;
        if (type.equals("new")) {
            ring = Hawk.get("hawk_new_order_ring", "1");
        } else {
            ring = Hawk.get("hawk_repeat_order_ring", "1");
        }
        // "-1" means no sound. "0" is played as ring 1, so stored "0" and "1" sound the same,
        // while a stored "3" plays ring 3.
        if (!ring.equals("-1")) {
            if (ring.equals("0")) {
                NotificationSoundUtil.get().startCustomAlarm(1);
            } else {
                // Integer.valueOf throws NumberFormatException on a non-numeric stored value, and
                // nothing here catches it.
                NotificationSoundUtil.get().startCustomAlarm(Integer.valueOf(ring));
            }
        }
    }

    /**
     *  检查整个app的状态时候前台还是后台
     * @param context
     * @param packageName
     * @return
     * 1为在前台运行，2为在后台运行，3为不在任务栈中
     */
    public int getAppSatus(Context context, String packageName){

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 20 running tasks are scanned, and entry 0 is treated as the top task. An
        // empty list gives 3.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

        // 判断程序是否在栈顶
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        } else{
            // 判断程序是否在栈里
            for (ActivityManager.RunningTaskInfo info : list) {
                // Only the top activity of each task is compared, so a task whose top activity
                // belongs to another package does not count.
                if (info.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }
            return 3;//栈里找不到，返回3
        }
    }
}
