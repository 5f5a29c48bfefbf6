/*
 * Collects a text description and sends it through finishServiceFeedBack with the stored session
 * and the order id. On success it confirms and closes. On failure it stays open with the server's
 * message, so the same text can be sent again. The keep-screen-on setting is read again on each
 * resume.
 */
package com.first.lawyer.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 有问题: the lawyer describes what went wrong with order "id". It is sent as service feedback
 * with isUnlineServer 1.
 */
public class CommunicationProblemsActivity extends BaseActivity {
    private EditText etContent;
    /**
     * Empty until onGetBundle reads it, and it stays empty if the bundle has no "id".
     */
    private String id = "";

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
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_communication_problems;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("有问题");
        setBackVisible();
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(etContent.getText().toString());
            }
        });
    }

    private void submit(String content) {
        // Input that CheckUtil.isNull rejects is stopped here with a prompt, and no request is
        // made.
        if (CheckUtil.isNull(content)) {
            showToast("请描述您遇到的问题");
            return;
        }
        showLoading();
        // The session is read from Hawk storage and falls back to "" when none is saved.
        Api.MAIN_API.finishServiceFeedBack(Hawk.get("hawk_session_id", ""), id, 1, content).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                showToast("提交成功");
                finish();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }
}
