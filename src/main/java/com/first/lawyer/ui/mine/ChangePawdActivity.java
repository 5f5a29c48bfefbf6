/*
 * Password change form. A confirm tap runs changePawd, which checks the old password and both new
 * entries for presence and a length of 6 to 16 characters, then checks that the two new entries
 * match. It then sends the old and new password with the stored session id. On success it opens
 * LoginActivity in a cleared task and finishes, so the user must log in again. On failure it shows
 * the server message and keeps the form.
 */
package com.first.lawyer.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.ui.auth.LoginActivity;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class ChangePawdActivity extends BaseActivity {

    @BindView(R.id.et_old_pawd)
    EditText etOldPawd;
    @BindView(R.id.et_new_pawd1)
    EditText etNewPawd1;
    @BindView(R.id.et_new_pawd2)
    EditText etNewPawd2;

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
    protected int getViewId() {
        return R.layout.activity_change_pawd;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("修改密码");
        setBackVisible();
    }

    @OnClick(R.id.tv_confirm)
    public void onClcik(View view) {
        // Only one id is bound to this handler, so the single case always matches it.
        switch (view.getId()) {
            case R.id.tv_confirm:
                changePawd(etOldPawd.getText().toString(), etNewPawd1.getText().toString(), etNewPawd2.getText().toString());
                break;
        }
    }

    /**
     * 更改密码
     *
     * @param oldPawd
     * @param newPawd1
     * @param newPawd2
     */
    private void changePawd(String oldPawd, String newPawd1, String newPawd2) {
        if (CheckUtil.isNull(oldPawd)) {
            showToast("请输入密码");
            return;
        }
        // Bounds are inclusive: lengths 6 and 16 pass, while "12345" (5) or a 17-character entry
        // shows the error.
        if (oldPawd.length() < 6 || oldPawd.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }
        if (CheckUtil.isNull(newPawd1)) {
            showToast("请再次输入密码");
            return;
        }
        if (newPawd1.length() < 6 || newPawd1.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }
        if (CheckUtil.isNull(newPawd2)) {
            showToast("请再次输入密码");
            return;
        }
        if (newPawd2.length() < 6 || newPawd2.length() > 16) {
            showToast("请输入正确的密码(6~16位)");
            return;
        }
        // Equality is checked only after both entries pass the length checks, so an invalid length
        // is reported before a mismatch.
        if (!newPawd1.equals(newPawd2)) {
            showToast("两次输入的密码不一致，请重新输入");
            return;
        }
        showLoading();
        // Only newPawd1 is sent; newPawd2 serves only as confirmation.
        Api.MINE_API.updatePassWord(Hawk.get("hawk_session_id", ""), oldPawd, newPawd1).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast("修改密码成功,请重新登录");
                Intent openActivityIntent = new Intent(mContext, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so going
                // back from the login screen cannot reach screens of the old session.
                openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(openActivityIntent);
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // The form stays filled after a failure, so the user can correct the entries and
                // retry.
                showToast(message);
            }
        });
    }
}
