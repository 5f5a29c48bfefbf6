/*
 * Process-wide sound helper bound to the application context. startAlarm plays the system
 * notification tone and vibrates for 300 ms. startCustomAlarm plays a bundled ring and holds at
 * most one player at a time. init must run before get, which otherwise returns null.
 */
package com.first.lawyer.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.first.lawyer.R;

/**
 * 推送提示音：系统通知音加短振动，或自定义铃声 ring1~ring4
 */
public class NotificationSoundUtil {
    /**
     * Indexes 0 to 3 hold rings 1 to 4, so startCustomAlarm subtracts 1.
     */
    private static final int[] RINGS = {R.raw.ring1, R.raw.ring2, R.raw.ring3, R.raw.ring4};
    private static NotificationSoundUtil instance;
    private final Context context;
    private MediaPlayer player;

    private NotificationSoundUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new NotificationSoundUtil(context);
    }

    public static NotificationSoundUtil get() {
        return instance;
    }

    public void startAlarm() {
        // The ringtone or the vibrator may be missing, and each is skipped on its own without
        // stopping the other.
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /**
     * n 为 1~4 播放对应铃声，其他值（如表示默认的 0）播放 ring1。新铃声会停掉上一个
     */
    public void startCustomAlarm(int n) {
        // For example, n=3 gives index 2, which is ring3, and both n=0 and n=5 give index 0. The
        // range check keeps the array access in bounds.
        int res = RINGS[n >= 1 && n <= RINGS.length ? n - 1 : 0];
        // Releasing the previous player stops it and frees its resources before the new one is
        // created.
        if (player != null) {
            player.release();
        }
        // create returns null when the resource cannot be prepared, and then nothing plays.
        player = MediaPlayer.create(context, res);
        if (player != null) {
            player.setOnCompletionListener(mp -> {
                mp.release();
                // Clears the field only if no newer player has replaced it, so the current player
                // is never dropped by an older one finishing.
                if (player == mp) {
                    player = null;
                }
            });
            player.start();
        }
    }
}
