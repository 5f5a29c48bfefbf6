/*
 * Lets the user request a withdrawal of an entered amount. The caller's bundle flag hasOneReturn
 * chooses which of two sections is visible; init reads it once, so it must be set before init
 * runs. Tapping withdraw sends the typed amount with the stored session id. On success this screen
 * closes and the status screen opens; on failure the server's message is toasted. The finish
 * button only closes the screen.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.ll_has_one_return)
    LinearLayout llHasOneReturn;
    @BindView(R.id.ll_no_return)
    LinearLayout llNoReturn;
    @BindView(R.id.et_amount)
    EditText etAmount;

    /**
     * Stays false when the bundle lacks the key, which leads init to show the ll_no_return
     * section.
     */
    boolean hasOneReturn = false;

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
        hasOneReturn = bundle.getBoolean("hasOneReturn", false);
    }

    @Override
    protected void init(Bundle bundle) {
        setBackVisible();
        setTitle("申请提现");
        // Exactly one section is visible: true shows ll_has_one_return and hides ll_no_return,
        // false does the reverse.
        if (hasOneReturn) {
            llHasOneReturn.setVisibility(View.VISIBLE);
            llNoReturn.setVisibility(View.GONE);
        } else {
            llHasOneReturn.setVisibility(View.GONE);
            llNoReturn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                // The text goes through as typed; no trimming or number parsing happens in this
                // class.
                toWithdraw(etAmount.getText().toString());
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    private void toWithdraw(String amount) {
        // Input that CheckUtil treats as null stops here with a toast, and no request is sent.
        if(CheckUtil.isNull(amount)){
            showToast("请输入金额");
            return;
        }
        showLoading();
        Api.MINE_API.toWithdraw(Hawk.get("hawk_session_id", ""), amount).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto value) {
                dismissLoading();
                // Finishing before opening the status screen removes the filled form from the back
                // stack, so leaving the status screen does not return to it.
                finish();
                startActivity(null, WithdrawStatusActivity.class);
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // The entered amount stays in the field, so the user can correct it and tap again.
                showToast(message);
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_withdraw;
    }
}
