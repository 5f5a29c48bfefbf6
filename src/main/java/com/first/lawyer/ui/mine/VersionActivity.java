/*
 * Shows the installed app version and a time, then asks the mine API whether a newer build exists.
 * init fills both text views locally and then calls updateVersion. The reply's callback replaces
 * the time with the server's update date. When the server's version number is higher than the
 * local version code, it offers a two-button dialog whose right button opens the returned URL.
 * onResume re-reads a stored keep-screen-on setting each time the screen comes back to the
 * foreground.
 */
package com.first.lawyer.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.VersionDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.DeviceUtil;
import com.library.widget.CustomDialog;
import com.orhanobut.hawk.Hawk;

public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public void onResume() {
        super.onResume();
        // The setting defaults to true, so the screen stays on until a false value has been
        // stored; it is checked on every resume, so a change made on another screen applies when
        // this one returns.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_version;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("软件版本");
        setBackVisible();
        tvVersion.setText(DeviceUtil.getVersionName(mContext));
        // Local time is shown until the reply arrives: success overwrites it with the server's
        // update date, while a failure leaves it in place.
        tvTime.setText(DateUtil.getNowTime());
        updateVersion();
    }

    private void updateVersion() {
        showLoading();
        // The local version code is sent as a decimal string, and the call is asynchronous, so the
        // loading indicator shown just before is dismissed in both callbacks.
        Api.MINE_API.updateVersion(Hawk.get("hawk_session_id", ""), "2", DeviceUtil.getVersionCode(mContext) + "").enqueue(new CallBack<VersionDto>() {

            @Override
            public void success(final VersionDto response) {
                dismissLoading();
                tvTime.setText(response.getUpdateDate());
                // The comparison is strictly greater: server 12 against local 12 shows nothing,
                // while 13 against 12 opens the dialog.
                if (response.getVersion() > DeviceUtil.getVersionCode(mContext)) {
                    CustomDialog customDialog = new CustomDialog(mContext, "", response.getContent(), new String[]{"暂不更新", "更新"});
                    customDialog.setCallback(new CustomDialog.Callback() {
                        // The left button takes no update action of its own.
                        @Override
                        public void leftCallback() {

                        }

                        @Override
                        public void rightCallback() {
                            // ACTION_VIEW on the returned URL lets the system choose an app to
                            // open it; response is final so this later callback can still read it.
                            Uri uri = Uri.parse(response.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                    customDialog.show();
                }
            }

            @Override
            public void fail(int code, String message) {
                // Failure is silent: no message is shown and no dialog is offered.
                dismissLoading();
            }
        });
    }

}
