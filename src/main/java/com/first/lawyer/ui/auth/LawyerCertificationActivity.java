/*
 * Shows the certification notice screen. It loads a list of evaluation log entries and rolls their
 * contents through a ViewFlipper three per page. Its confirm button opens the input screen for a
 * result. After the first successful load, a background thread repeatedly sleeps and posts
 * messages to mHandler. mHandler either shows the next page or reloads the list once every entry
 * has been shown. mData is filled by each load and drained by setView, and a null mContext makes
 * the handler ignore messages.
 */
package com.first.lawyer.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.GetOrderEvaluateLogListDto;
import com.first.lawyer.dto.LoginDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 律师认证页
 */

public class LawyerCertificationActivity extends BaseActivity {

    @BindView(R.id.vf_notice)
    ViewFlipper vf_notice;

    /**
     * Request code for the input screen; a RESULT_OK reply under it also closes this screen.
     */
    private static final int FINISH_ACTIVITY = 1001;

    private LoginDto loginDto;
    /**
     * from stays empty, and phone, pawd and loginDto stay empty or null, unless the opener names
     * the login or register screen.
     */
    private String from = "";
    private String phone = "";
    private String pawd = "";

    @Override
    public void onResume() {
        super.onResume();
        // onPause clears mContext to hold the rolling notices; coming back lets them roll again.
        mContext = this;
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
        return R.layout.activity_lawyer_certification;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        from = bundle.getString("from", "");
        if (from.equals("LoginActivity") || from.equals("RegisterActivity")) {
            phone = bundle.getString("phone", "");
            pawd = bundle.getString("pawd", "");
            loginDto = (LoginDto) bundle.getSerializable("LoginDto");
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.app_name);
        setBackVisible();

        // The loop thread is started by the first successful load, not here.
        getOrderEvaluateLogList();
    }

    private void getOrderEvaluateLogList() {
        showLoading();
        // Sends the stored session id, or an empty string when none is stored.
        Api.AUTH_API.getOrderEvaluateLogList(Hawk.get("hawk_session_id", "")).enqueue(new CallBack<List<GetOrderEvaluateLogListDto>>() {
            @Override
            public void success(List<GetOrderEvaluateLogListDto> list) {
                dismissLoading();
                // Clearing first makes each load replace the list. Any entries not yet shown are
                // dropped.
                mData.clear();
                mData.addAll(list);

                // The flag makes sure only one loop thread is ever started. Later reloads, asked
                // for by the handler, only refill mData.
                if (!runnableIsStart) {
                    runnableIsStart = true;
                    new Thread(mRunnable).start();

                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dismissLoading();
                // After a failed first load no thread is started. After a failed reload mData
                // stays empty, so the next tick asks again.
                showToast(errMsg);
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                // The values received in onGetBundle are passed on unchanged.
                bundle.putString("from", from);
                bundle.putSerializable("LoginDto", loginDto);
                bundle.putString("phone", phone);
                bundle.putString("pawd", pawd);
                startForResult(bundle, FINISH_ACTIVITY, InputLawyerCertificationActivity.class);
                break;
        }
    }

    /**
     * The animations are set before showNext, so the new page enters from the bottom and the old
     * one leaves at the top.
     */
    private void moveNext() {
        setView();
        vf_notice.setInAnimation(this, R.anim.in_bottom);
        vf_notice.setOutAnimation(this, R.anim.out_top);
        vf_notice.showNext();
    }

    /**
     * Fills a new three-line page from the head of mData and removes the entries it used. Example:
     * with five entries, the first call shows entries 1–3, the second shows 4–5 with a blank third
     * line, and the following tick then reloads.
     */
    private void setView() {
        View noticeView = getLayoutInflater().inflate(R.layout.item_test, null);
        TextView tv1 = noticeView.findViewById(R.id.tv1);
        TextView tv2 = noticeView.findViewById(R.id.tv2);
        TextView tv3 = noticeView.findViewById(R.id.tv3);
        if (mData.size() >= 3) {
            tv1.setText(mData.get(0).getContent());
            tv2.setText(mData.get(1).getContent());
            tv3.setText(mData.get(2).getContent());
            mData.remove(0);
            mData.remove(0);
            mData.remove(0);
        } else if (mData.size() == 2) {
            tv1.setText(mData.get(0).getContent());
            tv2.setText(mData.get(1).getContent());
            tv3.setText("");
            mData.remove(0);
            mData.remove(0);
        } else if (mData.size() == 1) {
            tv1.setText(mData.get(0).getContent());
            tv2.setText("");
            tv3.setText("");
            mData.remove(0);
        }
        // Once the flipper holds more than one page, the oldest is removed before the new page is
        // appended. Example: [A,B] becomes [B,C], and showNext then moves to C.
        if (vf_notice.getChildCount() > 1) {
            vf_notice.removeViewAt(0);
        }
        vf_notice.addView(noticeView, vf_notice.getChildCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any tick the thread still posts after this is ignored. The loop itself stops once
        // isDestroyed returns true.
        mContext = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK reply from the input screen closes this screen, and it passes RESULT_OK back
        // to its own opener.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == FINISH_ACTIVITY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Entries waiting to be shown: filled by each successful load and drained up to three at a
     * time by setView.
     */
    List<GetOrderEvaluateLogListDto> mData = new ArrayList<>();
    boolean runnableIsStart = false;
    /**
     * Neither flag changes in this class, so with these values each pass of the loop waits two
     * seconds.
     */
    boolean isNeedLoopApi = false;
    boolean isNeedLoopMdata = true;

    private static final int MSG_IS_LOOP = 0x110;
    private static final int MSG_IS_LOOP_MDATA = 0x111;
    /**
     * Loops until the activity is destroyed. Each pass sleeps, then posts a message rather than
     * touching views itself.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends once the screen is destroyed.
            while (!isDestroyed()) {
                try {
                    if (isNeedLoopApi) {
                        Thread.sleep(60000);
                        mHandler.sendEmptyMessage(MSG_IS_LOOP);
                    }
                    if (isNeedLoopMdata) {
                        Thread.sleep(2000);
                        mHandler.sendEmptyMessage(MSG_IS_LOOP_MDATA);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created while the activity is constructed, so it runs on the main looper and can update
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 在handler中更新UI
            if (mContext == null) {
                return;
            }
            switch (msg.what) {
                case MSG_IS_LOOP:
                    getOrderEvaluateLogList();
                    break;
                case MSG_IS_LOOP_MDATA:
                    // An empty list leads to a reload instead of a page, so the notices cycle
                    // through fresh data.
                    if (mData.size() > 0) {
                        moveNext();
                    } else {
                        getOrderEvaluateLogList();
                    }
                    break;
            }
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        mContext = null;
    }


}
