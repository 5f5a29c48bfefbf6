/*
 * Two actions share one screen and one click handler. A code request starts a 60-second lock on
 * the code button once the server accepts it. Checking phone and code opens SetPawdActivity for a
 * result, with FINISH_ACTIVITY as the request code. The phone is validated before either action
 * runs, and the keep-screen-on setting is read again on each resume.
 */
package com.first.lawyer.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 忘记密码: verifies the phone by SMS code like RegisterActivity, then SetPawdActivity sets the new
 * password. This screen closes when that step reports RESULT_OK.
 */
public class ForgetPawdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for SetPawdActivity. Only a result under this code can close the screen.
     */
    private static final int FINISH_ACTIVITY = 1001;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;

    /**
     * Runs 60 000 ms in 1 000 ms ticks. Each tick shows the whole seconds left, so 45 000 ms left
     * shows "45s". onFinish restores the label and enables the button again.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_pawd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackVisible();
        setTitle("忘记密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window stays lit unless the saved setting is false, and a missing setting counts as
        // true.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a valid phone, so it is checked before they are told apart: first for
        // emptiness, then for format through CheckUtil.
        final String phone = etPhone.getText().toString();
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!CheckUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Code request. The timer starts only after the server accepts, so a failed request leaves
        // the button usable for another try.
        if (v.getId() == R.id.tv_get_code) {
            showLoading();
            Api.AUTH_API.getCode(phone).enqueue(new CallBack<EmptyDto>() {
                @Override
                public void success(EmptyDto data) {
                    dismissLoading();
                    mCountDownTimer.start();
                }

                @Override
                public void fail(int code, String error) {
                    dismissLoading();
                    showToast(error);
                }
            });
            // Returns here so a code request never runs the verification below.
            return;
        }
        // Next step. The code is only checked for being non-empty here, and the server judges
        // whether it is right.
        String code = etCode.getText().toString();
        if (CheckUtil.isNull(code)) {
            showToast("请输入验证码");
            return;
        }
        showLoading();
        Api.AUTH_API.validateCaptcha(phone, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // SetPawdActivity receives the verified phone and a "from" value naming this
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("from", "ForgetPawdActivity");
                startForResult(bundle, FINISH_ACTIVITY, SetPawdActivity.class);
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful set-password step closes this screen. Backing out of it leaves phone
        // and code in place for another try.
        if (resultCode == RESULT_OK && requestCode == FINISH_ACTIVITY) {
            finish();
        }
    }
}
