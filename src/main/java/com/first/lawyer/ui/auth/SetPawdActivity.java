/*
 * Second step shared by registration and password reset. It reads the phone and a "from" marker
 * from the launch bundle and, on confirm, runs either regist or forgetPassword. Both paths apply
 * the same checks to the two password fields before any request. A successful reset returns
 * RESULT_OK at once. A successful registration stores the session id, then opens
 * LawyerCertificationActivity for a result and passes RESULT_OK back only when that screen does.
 * This lets RegisterActivity finish as the chain unwinds.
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
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.DeviceUtil;
import com.orhanobut.hawk.Hawk;

public class SetPawdActivity extends BaseActivity {
    @BindView(R.id.et_pawd1)
    EditText etPawd1;
    @BindView(R.id.et_pawd2)
    EditText etPawd2;

    /**
     * Both start empty, so a launch without these extras leaves confirm matching neither branch.
     */
    private String phone = "";
    private String from = "";

    private static final int FINISH_ACTIVITY = 1001;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The two-argument getString returns "" when the key is missing, so equals in onClick
        // never runs on null from here.
        phone = bundle.getString("phone", "");
        from = bundle.getString("from", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_set_pawd;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("密码");
        setBackVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean keepOn = Hawk.get("hawk_keep_screen_on", true);
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm: {
                // Any marker other than these two makes confirm do nothing.
                if (from.equals("RegisterActivity")) {
                    regist(etPawd1.getText().toString(), etPawd2.getText().toString());
                } else if (from.equals("ForgetPawdActivity")) {
                    forgetPassword(etPawd1.getText().toString(), etPawd2.getText().toString());
                }
                break;
            }
        }
    }

    //修改密码
    private void forgetPassword(String pawd1, String pawd2) {
        if (CheckUtil.isNull(pawd1)) {
            showToast("请输入密码");
            return;
        }

        // Accepts 6 to 16 characters inclusive: a 5-character entry is rejected and a 16-character
        // one passes.
        if (pawd1.length() < 6 || pawd1.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }

        if (CheckUtil.isNull(pawd2)) {
            showToast("请再次输入密码");
            return;
        }

        // The second field's length is checked before equality. A valid first entry with a
        // 3-character second entry gets the length message, not the mismatch message.
        if (pawd2.length() < 6 || pawd2.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }

        if (!pawd1.equals(pawd2)) {
            showToast("两次输入的密码不一致，请重新输入");
            return;
        }

        showLoading();
        // Only the phone and the first password are sent; the second field serves only the match
        // check.
        Api.AUTH_API.forgetPassword(phone, pawd1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                showToast("修改密码成功");
                dismissLoading();
                // RESULT_OK tells the opening screen that the reset succeeded.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }

    /**
     * 注册
     */
    private void regist(final String pawd1, String pawd2) {

        if (CheckUtil.isNull(pawd1)) {
            showToast("请输入密码");
            return;
        }

        if (pawd1.length() < 6 || pawd1.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }

        if (CheckUtil.isNull(pawd2)) {
            showToast("请再次输入密码");
            return;
        }

        if (pawd2.length() < 6 || pawd2.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }

        if (!pawd1.equals(pawd2)) {
            showToast("两次输入的密码不一致，请重新输入");
            return;
        }

        showLoading();
        // The app version name from DeviceUtil is sent along with the phone and password.
        Api.AUTH_API.regist(phone, pawd1, DeviceUtil.getVersionName(mContext)).enqueue(new CallBack<LoginDto>() {
            @Override
            public void success(LoginDto data) {
                Bundle bundle = new Bundle();
                dismissLoading();
                showToast("注册成功");
                // The login data is passed whole as a Serializable, together with the phone, the
                // password and the registration marker.
                bundle.putSerializable("LoginDto", data);
                bundle.putString("phone", phone);
                bundle.putString("pawd", pawd1);
                bundle.putString("from", "RegisterActivity");
                // The new session id is kept in Hawk and also set on the static Http.sessionId
                // field.
                Hawk.put("hawk_session_id", data.getSessionId());
                Http.sessionId = data.getSessionId();
                startForResult(bundle, FINISH_ACTIVITY, LawyerCertificationActivity.class);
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
        // Only a RESULT_OK reply to FINISH_ACTIVITY closes this screen; otherwise the user stays
        // here.
        if (resultCode == RESULT_OK) {
            if (requestCode == FINISH_ACTIVITY) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
