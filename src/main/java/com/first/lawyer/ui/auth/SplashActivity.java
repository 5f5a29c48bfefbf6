/*
 * Full-screen launch screen that routes onward after 1500 ms. On first launch it opens
 * GuideActivity. Otherwise it opens LoginActivity or MainActivity, depending on the stored login
 * flag, and forwards any push payload it was started with. A launch that only brings an existing
 * task to the front closes the splash at once. Each resume clears all JPush notifications.
 */
package com.first.lawyer.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.first.lawyer.R;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.ui.MainActivity;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class SplashActivity extends BaseActivity {
    /**
     * Push payload from the launch extras; it stays null when there are no extras or no such
     * entry.
     */
    private PushDto pushDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            pushDto = (PushDto) bundle.getSerializable("PushDto");
        }
    }

    @Override
    protected int getViewId() {
        // requestWindowFeature has to be called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This flag marks a launch that only brought an existing task forward, so the splash
        // closes without routing again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finishSimple();
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing opens once the splash was left or destroyed.
                if (isFinishing() || isDestroyed()) return;
                // A missing key counts as a first install. The flag is cleared before leaving, so
                // the guide opens only once.
                boolean isFirst = Hawk.get("hawk_first_install", true);
                Bundle bundle = new Bundle();
                // "first" is set in every bundle, but the guide branch passes null and never sends
                // it.
                bundle.putBoolean("first", true);
                if (isFirst) {
                    Hawk.put("hawk_first_install", false);
                    startActivity(null, GuideActivity.class);
                    finish();
                } else {
                    // A missing login flag counts as logged out.
                    boolean login = Hawk.get("hawk_has_login", false);
                    if (!login) {
                        if (pushDto != null) {
                            bundle.putSerializable("PushDto", pushDto);
                        }
                        // Tells LoginActivity it was opened from the splash.
                        bundle.putString("from", "SplashActivity");
                        startActivity(bundle, LoginActivity.class);
                        finish();
                    } else {
                        if (pushDto != null) {
                            bundle.putSerializable("PushDto", pushDto);
                        }
                        startActivity(bundle, MainActivity.class);
                        finish();
                    }
                }
            }
        }, 1500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears all notifications shown by JPush whenever the splash comes to the foreground.
        JPushInterface.clearAllNotifications(mContext);
    }

    @Override
    protected boolean isNeedSetTitle() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
