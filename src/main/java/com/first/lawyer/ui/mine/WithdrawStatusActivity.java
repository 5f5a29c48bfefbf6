/*
 * Shows a fixed withdrawal-status screen with a title and a back arrow. Its only action is the
 * tv_back button, which closes it. It re-applies the stored keep-screen-on setting, default true,
 * on every resume.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.first.lawyer.R;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class WithdrawStatusActivity extends BaseActivity {


    @Override
    public void onResume() {
        super.onResume();
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setBackVisible();
        setTitle("申请提现");
    }

    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        // Ids other than tv_back match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw_status;
    }
}
