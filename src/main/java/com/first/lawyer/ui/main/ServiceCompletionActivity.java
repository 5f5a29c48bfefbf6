/*
 * Screen where the user reports how a service order turned out; the order is identified by the
 * "id" string from the launching bundle. A confirm tap sends the typed description and a
 * checkbox-derived result value to the server. On success it opens RobOrderDetailActivity with the
 * same id and closes. The problem button instead passes the id on to
 * CommunicationProblemsActivity. Each time the screen resumes, onResume re-applies the
 * keep-screen-on preference from Hawk.
 */
package com.first.lawyer.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

public class ServiceCompletionActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_status)
    CheckBox cbStatus;

    /**
     * Order id shared by both buttons and the feedback call; it stays the empty string if the
     * bundle has no "id", and is then sent as-is.
     */
    String id = "";

    @Override
    public void onResume() {
        super.onResume();
        // The preference defaults to true, so the screen stays on when the key has never been
        // stored.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_completion;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("服务完成");
        setBackVisible();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_have_problem})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (v.getId()) {
            case R.id.tv_have_problem://有问题
                startActivity(bundle, CommunicationProblemsActivity.class);
                break;
            case R.id.tv_confirm:
                finishServiceFeedBack(etContent.getText().toString());
                break;
        }
    }

    /**
     * 对服务结果进行反馈
     *
     * @param describe
     */
    private void finishServiceFeedBack(String describe) {
        // Result value is 1 when the checkbox is unchecked and 2 when it is checked; for example,
        // a ticked box sends 2.
        int resultValue = 1;
        if (cbStatus.isChecked()) {
            resultValue = 2;
        }
        showLoading();
        // The session id is read from Hawk at call time and is the empty string if none is stored.
        Api.MAIN_API.finishServiceFeedBack(Hawk.get("hawk_session_id", ""), id, resultValue, describe).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(bundle, RobOrderDetailActivity.class);
                // Finishing after starting the detail screen removes this form from the back
                // stack, so going back from the detail screen does not reopen it.
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // On failure the screen stays open with the typed text kept, so the user can tap
                // confirm again.
                showToast(message);
            }
        });
    }

}
