/*
 * Drives the first registration step: the user enters a phone number, requests an SMS code, ticks
 * the agreement box and submits the code. A successful code request starts a 60-second countdown
 * that keeps the get-code button disabled. A verified code opens SetPawdActivity for a result,
 * passing the phone and a "from" marker. When that screen returns RESULT_OK, this activity also
 * returns RESULT_OK and finishes, so the whole chain closes together. The agreement link fetches
 * the agreement from the server and shows it in a WebViewActivity.
 */
package com.first.lawyer.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.RegisterAgreementDto;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * Request code for SetPawdActivity; onActivityResult closes this screen only when a result
     * comes back under this code.
     */
    private static final int FINISH_ACTIVITY = 1001;

    /**
     * Runs for 60000 ms with a tick every 1000 ms. It is started only from a successful getCode
     * call.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division shows whole seconds left, e.g. 59999 ms becomes "59s".
            tvGetCode.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so another code can be
            // requested.
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setBackVisible();
        setTitle("注册");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to true when nothing is stored, so the screen stays on unless the preference
        // was saved as false; it is re-read on every resume.
        boolean keepOn = Hawk.get("hawk_keep_screen_on", true);
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * One handler serves all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_agreement, R.id.tv_next, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code: {
                getCode(etPhone.getText().toString());
                break;
            }
            case R.id.tv_next: {
                validateCaptcha(etPhone.getText().toString(), etCode.getText().toString());
                break;
            }
            case R.id.tv_agreement: {
                getAppRegisterAgreement();
                break;
            }
        }
    }

    /**
     * 验证验证码
     */
    private void validateCaptcha(final String phone, String code) {
        // The agreement check comes first. While it is unticked, only the reminder is shown and no
        // other field is checked.
        if (!cbRead.isChecked()) {
            tvRemind.setVisibility(View.VISIBLE);
            return;
        }

        tvRemind.setVisibility(View.GONE);

        // The checks run in order: empty phone, phone format, empty code. The first failure shows
        // a toast and stops, so no request is sent.
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!CheckUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (CheckUtil.isNull(code)) {
            showToast("请输入验证码");
            return;
        }

        showLoading();
        // The loading indicator is dismissed in both callbacks, so it never stays up after a
        // reply.
        Api.AUTH_API.validateCaptcha(phone, code).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                // The "RegisterActivity" marker makes SetPawdActivity register a new account
                // rather than reset a password.
                bundle.putString("from", "RegisterActivity");
                startForResult(bundle, FINISH_ACTIVITY, SetPawdActivity.class);
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    private void getAppRegisterAgreement() {
        showLoading();
        Api.AUTH_API.getAppRegisterAgreement().enqueue(new CallBack<RegisterAgreementDto>() {
            @Override
            public void success(RegisterAgreementDto data) {
                dismissLoading();
                // Opens the viewer with the title and content returned by the server; the third
                // argument is an empty string.
                WebViewActivity.startActivity(mContext, data.getTitle(), "", data.getContent());
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCode(final String phone) {
        // Same phone checks as submission, but without the agreement check, so a code can be
        // requested before ticking the box.
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!CheckUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        showLoading();
        Api.AUTH_API.getCode(phone).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button enabled for a retry.
                mCountDownTimer.start();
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
        // Backing out of SetPawdActivity without RESULT_OK leaves the user on this screen to
        // retry.
        if (resultCode == RESULT_OK) {
            if (requestCode == FINISH_ACTIVITY) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
