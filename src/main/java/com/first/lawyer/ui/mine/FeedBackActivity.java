/*
 * Feedback screen: on start it fetches a support phone number to show under the form, then counts
 * down a 200-character limit as the user types and posts the text to the server on submit. A text
 * watcher keeps the remaining-count label in step with the edit box and trims anything past 200
 * characters. Both network calls show the loading indicator first and dismiss it in both the
 * success and fail callbacks. A successful submit closes the screen.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void onResume() {
        super.onResume();
        // The keep-screen-on preference defaults to true when nothing is stored, so the screen
        // stays lit unless the value was saved as false. Checking it in onResume picks up a value
        // changed while this screen was in the background.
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
    protected void init(Bundle savedInstanceState) {
        setTitle("问题反馈");
        setBackVisible();
        initListener();
        getKefuPhone();
    }

    private void getKefuPhone() {

        showLoading();
        // The session id falls back to an empty string when none is stored. The returned number is
        // spliced into the help sentence as-is, and on failure the label keeps its layout text.
        Api.MINE_API.getKefuPhone(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        tvPhone.setText("也可以在上午9: 00-下午5: 00期间拨打平台服务 电话："+data+"反馈您的问题,谢谢。");
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                    }
                });
    }

    @OnClick({R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                feedBack(etContent.getText().toString());
                break;
            default:
                break;
        }
    }

    private void feedBack(String content) {
        // CheckUtil.isNull decides which input counts as empty. For such input a prompt is shown
        // and no request is sent.
        if (CheckUtil.isNull(content)) {
            showToast("请输入内容");
            return;
        }
        showLoading();
        Api.MINE_API.saveFeedBack(Hawk.get("hawk_session_id", ""), content)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast("提交成功");
                        // Closing only after the server accepts the text keeps it in the box when
                        // the call fails. In that case the server's message is toasted instead.
                        FeedBackActivity.this.finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }

    private void initListener() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher finds itself through the view tag and detaches before calling
                // setText, because setText would fire afterTextChanged again and recurse. It
                // re-attaches and restores the tag at the end.
                if (etContent.getTag() instanceof TextWatcher) {
                    etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
                }
                // Example: pasting up to 205 characters keeps the first 200 and the label reads
                // "0/200"; typing 150 characters leaves it at "50/200".
                if (s != null && s.length() > 200) {
                    showToast("输入的字数超过了限制");
                    String newstr = s.toString().substring(0, 200);
                    etContent.setText(newstr);
                }
                int length=etContent.getText().length();
                int remaining=200-length;
                tvToast.setText(remaining+"/200");
                etContent.addTextChangedListener(this);
                etContent.setTag(this);
            }
        };
        etContent.addTextChangedListener(watcher);
        // The tag holds the active watcher so afterTextChanged can find and detach it.
        etContent.setTag(watcher);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }
}
