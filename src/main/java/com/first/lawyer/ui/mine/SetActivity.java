/*
 * Settings screen with a keep-screen-on toggle and links to the version, password-change and
 * ringtone screens. The toggle writes "hawk_keep_screen_on", which each activity's onResume,
 * including this one, reads to set or clear the window flag. Both ringtone rows open
 * NewOrderCallRingtoneSetActivity; the "from" value "new" or "old" decides which ringtone it
 * edits.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.UserInfoDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

public class SetActivity extends BaseActivity {

    @BindView(R.id.iv_keep_screen_on)
    ImageView ivKeepScreenOn;
    /**
     * Mirrors the stored Hawk value. init loads it and onClick flips it, so the icon and the
     * stored setting stay in step.
     */
    boolean keepscreenOk = true;

    @Override
    public void onResume() {
        super.onResume();
        // Toggling does not change this window's flag at once; the new value takes effect here on
        // the next resume, and in other screens when they resume.
        if (Hawk.get("hawk_keep_screen_on", true))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set;
    }


    @Override
    protected void init(Bundle bundle) {
        setTitle("我的设置");
        setBackVisible();
        keepscreenOk = Hawk.get("hawk_keep_screen_on", true);
        // The default of true matches the default the other screens use when the key was never
        // written.
        ivKeepScreenOn.setImageResource(keepscreenOk ? R.mipmap.cb_on : R.mipmap.cb_off);
    }

    @OnClick({R.id.rl_version, R.id.rl_change_pawd, R.id.rl_continue_order_ling_ringtone, R.id.rl_new_order_ling_ringtone,
            R.id.iv_keep_screen_on})
    public void onClick(View view) {
        // A bundle is built on every click, but only the two ringtone cases fill and pass it; the
        // other targets get null.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_version:
                startActivity(null, VersionActivity.class);
                break;
            case R.id.rl_change_pawd:
                startActivity(null, ChangePawdActivity.class);
                break;
            case R.id.iv_keep_screen_on:
                // Each branch updates the field, Hawk and the icon together, so a later init reads
                // the same state this toggle shows.
                if (keepscreenOk) {
                    keepscreenOk = false;
                    Hawk.put("hawk_keep_screen_on", false);
                    ivKeepScreenOn.setImageResource(R.mipmap.cb_off);
                } else {
                    keepscreenOk = true;
                    Hawk.put("hawk_keep_screen_on", true);
                    ivKeepScreenOn.setImageResource(R.mipmap.cb_on);
                }
                break;
            case R.id.rl_continue_order_ling_ringtone:
                //继续访问订单
                bundle.putString("from", "old");
                startActivity(bundle, NewOrderCallRingtoneSetActivity.class);
                break;
            case R.id.rl_new_order_ling_ringtone:
                //铃声设置
                bundle.putString("from", "new");
                startActivity(bundle, NewOrderCallRingtoneSetActivity.class);
                break;
        }
    }


    /**
     * On success, replaces the screen title with the user's phone number; a failure leaves the
     * title unchanged and shows nothing.
     */
    private void getUserInfo() {
        Api.MINE_API.getUserInfo(Hawk.get("hawk_session_id", "")).enqueue(new CallBack<UserInfoDto>() {
            @Override
            public void success(UserInfoDto data) {
                setTitle(data.getPhone());
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
