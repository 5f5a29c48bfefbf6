/*
 * Signs a lawyer in with phone and password, then routes by the account's audit status. After
 * local checks, an audit status of 0 sends the user to the certification screen with the entered
 * credentials and only the session id saved. Any other status saves the session, credentials and
 * ring settings in Hawk and opens the main screen, passing on any push payload received at launch.
 * The register and certification screens are opened for a result, and a RESULT_OK reply from
 * either closes this screen.
 */
package com.first.lawyer.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.jgreceiver.JPushUtil;
import com.first.lawyer.ui.MainActivity;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pawd)
    EditText etPawd;

    private static final int FINISH_ACTIVITY = 1001;

    @Override
    public void onResume() {
        super.onResume();
        // A missing setting counts as on, so the screen stays awake unless the stored value is
        // false.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    private PushDto pushDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // pushDto stays null when no bundle or no payload arrives. It is only forwarded after a
        // full login.
        if (bundle != null) {
            pushDto = (PushDto) bundle.getSerializable("PushDto");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.app_name);

        // Prefilled from the values saved by the last full login. Both fields are empty when
        // nothing is stored.
        etPhone.setText(Hawk.get("hawk_phone", ""));
        etPawd.setText(Hawk.get("hawk_password", ""));


    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pawd, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                // Opened for a result, so a completed registration can close this screen too.
                startForResult(null, FINISH_ACTIVITY, RegisterActivity.class);
                break;
            case R.id.tv_forget_pawd:
                // Opened without a result; returning from it leaves this screen as it was.
                startActivity(null, ForgetPawdActivity.class);
                break;
            case R.id.tv_login:
                login(etPhone.getText().toString(), etPawd.getText().toString());
                break;
        }
    }

    private void login(final String phone, final String pawd) {
        // Checks run in order, and only the first failing one shows a prompt: empty phone, then
        // phone format, then empty password. The request is sent only if all pass.
        if (CheckUtil.isNull(phone)) {
            showToast("请输入手机号");
        } else if (!CheckUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (CheckUtil.isNull(pawd)) {
            showToast("请输入密码");
        } else {
            showLoading();
            Api.AUTH_API.login(phone, pawd).enqueue(new CallBack<LoginDto>() {
                @Override
                public void success(LoginDto loginDto) {
                    Bundle b = new Bundle();
                    dismissLoading();
                    // Status 0 stores only the session id. Phone, password and hawk_has_login are
                    // not saved, so the next launch prefills nothing new.
                    if (loginDto.getAuditStatus() == 0) {
                        b.putString("from", "LoginActivity");
                        b.putSerializable("LoginDto", loginDto);
                        b.putString("phone", phone);
                        b.putString("pawd", pawd);
                        Hawk.put("hawk_session_id", loginDto.getSessionId());
                        // The session id is also kept in memory, so the next screens' requests can
                        // use it.
                        Http.sessionId = loginDto.getSessionId();
                        startForResult(b, FINISH_ACTIVITY, LawyerCertificationActivity.class);
                    } else {
                        // The push alias is built from the account id; for example, id 42 gives
                        // "userId_42".
                        JPushUtil.get().setAlias("userId_" + loginDto.getId());
                        Hawk.put("hawk_phone", phone);
                        Hawk.put("hawk_password", pawd);
                        Hawk.put("hawk_session_id", loginDto.getSessionId());
                        Hawk.put("hawk_logindto", loginDto);
                        Hawk.put("hawk_has_login", true);
                        Hawk.put("hawk_new_order_ring", loginDto.getNewOrderRing());
                        Hawk.put("hawk_repeat_order_ring", loginDto.getRegetOrderRing());

                        Http.sessionId = loginDto.getSessionId();
                        // A payload received at launch is passed on to the main screen.
                        if (pushDto != null) {
                            b.putSerializable("PushDto", pushDto);
                        }
                        startActivity(b, MainActivity.class);
                        // Finishing removes the login screen, so going back from the main screen
                        // does not return here.
                        finish();
                    }
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    dismissLoading();
                    showToast(errMsg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply under FINISH_ACTIVITY closes this screen, passing RESULT_OK on to its
        // opener.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == FINISH_ACTIVITY) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
