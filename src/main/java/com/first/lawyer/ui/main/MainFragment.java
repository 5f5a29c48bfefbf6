/*
 * Drives a lawyer's home screen by turning server data and push events into one of eleven panel
 * layouts. On resume it fetches the user's audit status. An approved user whose pass status is
 * non-zero gets the online status next, which draws the on-duty or off-duty panel. After that, any
 * pending push is replayed. Pushes arrive through the fragment arguments or through EventBus
 * events. They are kept in pushDto until a grab or accept call, a timeout or a status change
 * clears them. Three count-down timers return the screen to the plain online-status panel after a
 * missed grab or an unanswered order.
 */
package com.first.lawyer.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.GetOnlineStatusDto;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.dto.UserInfoDto;
import com.first.lawyer.ui.auth.InputLawyerCertificationActivity;
import com.first.lawyer.ui.auth.LawyerCertificationActivity;
import com.library.activity.BaseFragment;
import com.library.constant.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {
    @BindView(R.id.ll_lawyer_certification_success)
    LinearLayout llLawyerCertificationSuccess;
    @BindView(R.id.tv_certification_fail_remind)
    TextView tvCertificationFailRemind;
    @BindView(R.id.ll_lawyer_certification_fail)
    LinearLayout llLawyerCertificationFail;
    @BindView(R.id.ll_lawyer_certification_ing)
    LinearLayout llLawyerCertificationIng;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_order_get_rob_remind)
    ImageView ivOrderGetRobRemind;
    @BindView(R.id.ll_lawyer_certification_result)
    LinearLayout llLawyerCertificationResult;
    @BindView(R.id.rl_certification_fail_btn)
    RelativeLayout rlCertificationFailBtn;
    @BindView(R.id.iv_remind_image)
    ImageView ivRemindImage;
    @BindView(R.id.tv_remind_text)
    TextView tvRemindText;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_get_rob_remind)
    TextView tvOrdergetRobRemind;
    @BindView(R.id.ll_order_get_rob)
    LinearLayout llOrderGetRob;
    @BindView(R.id.ll_order_get_rob_top_btn)
    LinearLayout llOrderGetRobTopBtn;
    @BindView(R.id.tv_top_btn)
    TextView tvTopBtn;
    @BindView(R.id.tv_order_user)
    TextView tvOrderuse;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ll_order_get_order_success)
    LinearLayout llOrderGetOrderSuccess;
    @BindView(R.id.ll_order_remind)
    LinearLayout llOrderRemind;

    /**
     * False until the first successful user-info reply; once true, userInfoDto is non-null and
     * onResume may read it.
     */
    boolean isFirstGet = false;
    UserInfoDto userInfoDto;
    boolean workStatus = false;
    /**
     * The panel type last passed to setLLVisible; the grab button reads it to choose between the
     * grab and the accept request.
     */
    private int mType;
    /**
     * The push still waiting to be acted on; setLLVisible types 7, 9 and 10 read it, so it must be
     * set when those are drawn.
     */
    PushDto pushDto;//推送状态
    /**
     * Request code for both certification screens; a RESULT_OK return with it triggers a user-info
     * refresh.
     */
    public static final int GET_UESR_INFO = 1002;
    CountDownTimer longTimeCountDownTimer;
    CountDownTimer longTimeSecondCountDownTimer;

    /**
     * Started by panel type 6 ("didn't grab"); ten seconds later it reloads the online status,
     * which replaces that panel with the on-duty or off-duty one.
     */
    private CountDownTimer getOrderFailCountDownTimer = new CountDownTimer(10 * 1000, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            getOnlineStatus();
        }
    };

    /**
     * Packs the push (which may be null) under the "PushDto" key; init reads it back with the same
     * key.
     */
    public static MainFragment getIntance(PushDto pushDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PushDto", pushDto);
        MainFragment mainFragment = new MainFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume always fetches. Later resumes refetch only while the last audit status
        // was not 4, so an approved user is not reloaded on every return.
        if (!isFirstGet) {
            getUserInfo();
        } else {
            if (userInfoDto.getAuditStatus() != 4) {
                getUserInfo();
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void init(Bundle save_instance) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pushDto = (PushDto) bundle.getSerializable("PushDto");
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Maps the push type to a panel and a timer. Type 1 (missed) goes to panel 6, 2 (grabbed) to
     * 9, 3 (new order) to 7 with a timeout, 4 (continue-ask order) to 8 with a 60-second timeout,
     * and 5 (continue-ask taken) to 10. Type 6 opens the completion screen, and types 6 and 7 fall
     * back to the no-order panel. Other type values change nothing.
     */
    public void handlePush() {
        switch (pushDto.getTypeXgApp()) {
            case 1:
                pushDto = null;
                setLLVisible(6);
                break;
            case 2:
                setLLVisible(9);
                // Stops the new-order timeout so it can no longer fire, clear the push and redraw
                // over the success panel.
                setLongTimeCountDownTimerCancel();
                break;
            case 3:
                // Any earlier new-order timer is stopped before a new one is made, or its onFinish
                // would clear this newer push. The longTime value is in seconds, so 30 gives a
                // 30000 ms window.
                setLongTimeCountDownTimerCancel();
                setLLVisible(7);
                setLongTimeCountDownTimer(Integer.valueOf(pushDto.getLongTime()));
                break;
            case 4:
                setLongTimeSecondCountDownTimerCancel();
                // The cancel clears the flag the receiver has just set; the new window keeps it.
                Hawk.put("hawk_continue_order", true);
                setLLVisible(8);
                setLongTimeSecondCountDownTimer();
                break;
            case 5:
                setLLVisible(10);
                // Stopping the continue-ask timer here also clears the "hawk_continue_order" flag,
                // because the order has now been taken.
                setLongTimeSecondCountDownTimerCancel();
                break;

            // The order id is read before pushDto is nulled, and the user info is then reloaded so
            // the base panels match the server again.
            case 6:
                mContext.dismissLoading();
                Bundle bundle = new Bundle();
                bundle.putString("id", pushDto.getId());
                startActivity(bundle, ServiceCompletionActivity.class);
                pushDto = null;
                setLLVisible(5);
                getUserInfo();
                break;

            case 7:
                mContext.dismissLoading();
                pushDto = null;
                setLLVisible(5);
                break;
        }
    }

    /**
     * Runs on the main thread because it redraws views. Each event carrying a PushDto replaces any
     * pending push and is handled at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
        if (event != null) {
            pushDto = (PushDto) event.getData();
            if (pushDto != null) {
                handlePush();
            }
        }
    }

    /**
     * Hides all ten containers first, so each type only has to switch on its own views. A type
     * outside 0–10 leaves every panel hidden. Types 0 and 2 both show the failure panel, and only
     * 2 shows the resubmit button. Type 3 shows the success panel, type 1 the in-review panel, and
     * types 4–10 the order area with the bottom duty switch.
     */
    public void setLLVisible(int type) {
        this.mType = type;
        llLawyerCertificationIng.setVisibility(View.GONE);
        llLawyerCertificationResult.setVisibility(View.GONE);
        rlCertificationFailBtn.setVisibility(View.GONE);
        llLawyerCertificationSuccess.setVisibility(View.GONE);
        llLawyerCertificationFail.setVisibility(View.GONE);
        llOrderGetOrderSuccess.setVisibility(View.GONE);
        llOrder.setVisibility(View.GONE);
        llOrderRemind.setVisibility(View.GONE);
        llOrderGetRob.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        switch (type) {
            case 0:
                llLawyerCertificationResult.setVisibility(View.VISIBLE);
                llLawyerCertificationFail.setVisibility(View.VISIBLE);
                rlCertificationFailBtn.setVisibility(View.GONE);
                llLawyerCertificationSuccess.setVisibility(View.GONE);
                break;
            case 1:
                llLawyerCertificationIng.setVisibility(View.VISIBLE);
                break;
            case 2:
                llLawyerCertificationResult.setVisibility(View.VISIBLE);
                rlCertificationFailBtn.setVisibility(View.VISIBLE);
                llLawyerCertificationFail.setVisibility(View.VISIBLE);
                llLawyerCertificationSuccess.setVisibility(View.GONE);
                break;
            case 3:
                llLawyerCertificationResult.setVisibility(View.VISIBLE);
                llLawyerCertificationFail.setVisibility(View.GONE);
                llLawyerCertificationSuccess.setVisibility(View.VISIBLE);
                break;
            case 4://下班状态
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.VISIBLE);
                llOrderGetRob.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                ivRemindImage.setImageResource(R.mipmap.pic_offworkstatus);
                tvRemindText.setText("您目前是下班状态，暂时无法接单 \n点击右下按钮，转为上班状态。");
                break;
            case 5://暂时无订单
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.VISIBLE);
                llOrderGetRob.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                ivRemindImage.setImageResource(R.mipmap.pic_no_order);
                tvRemindText.setText("暂无订单");
                break;

            case 6://没抢到页面
                // The missed-grab panel also ends the "grabbing" loading started by getFastOrders,
                // then schedules its own return to the status panel.
                mContext.dismissLoading();
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.VISIBLE);
                llOrderGetRob.setVisibility(View.GONE);
                llOrderGetOrderSuccess.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                ivRemindImage.setImageResource(R.mipmap.pic_no);
                tvRemindText.setText("抱歉！没抢到 请继续努力");
                getOrderFailCountDownTimer.start();
                break;
            case 7:
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.GONE);
                llOrderGetRob.setVisibility(View.VISIBLE);
                llOrderGetOrderSuccess.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                // Reads pushDto directly, so this type is only drawn while a new-order push is
                // pending.
                tvOrdergetRobRemind.setText("来自" + pushDto.getUserBn() + "的新订单");
                tvOrdergetRobRemind.setTextColor(ContextCompat.getColor(mContext, R.color.Cff7928));
                ivOrderGetRobRemind.setImageResource(R.mipmap.pic_rob);
                llOrderGetRobTopBtn.setBackgroundResource(R.drawable.shape_d3e4ff_btn_corner_10);
                break;
            case 8:
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.GONE);
                llOrderGetRob.setVisibility(View.VISIBLE);
                llOrderGetOrderSuccess.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                tvOrdergetRobRemind.setText("您服务过的客户，发给您继续问的订单");
                tvOrdergetRobRemind.setTextColor(ContextCompat.getColor(mContext, R.color.CFF3838));
                ivOrderGetRobRemind.setImageResource(R.mipmap.pic_get);
                llOrderGetRobTopBtn.setBackgroundResource(R.drawable.shape_ededed_btn_corner_10);
                break;

            case 9:
                // Types 9 and 10 close the loading left open by a successful grab or accept
                // request.
                mContext.dismissLoading();
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.GONE);
                llOrderGetRob.setVisibility(View.GONE);
                llOrderGetOrderSuccess.setVisibility(View.VISIBLE);
                tvTopBtn.setText("恭喜！抢到订单。");
                rlBottom.setVisibility(View.VISIBLE);
                tvOrderuse.setText("编号" + pushDto.getUserBn() + "的用户");
                tvOrderType.setText("发起一个“" + pushDto.getTypeName() + "”类的咨询，您已成功 接单。");
                tvOrderPhone.setText("请注意接听来自" + pushDto.getPhone() + "的电话。");
                break;
            case 10:
                mContext.dismissLoading();
                llOrder.setVisibility(View.VISIBLE);
                llOrderRemind.setVisibility(View.GONE);
                llOrderGetRob.setVisibility(View.GONE);
                llOrderGetOrderSuccess.setVisibility(View.VISIBLE);
                tvTopBtn.setText("接到继续问订单。");
                rlBottom.setVisibility(View.VISIBLE);
                tvOrderuse.setText("编号" + pushDto.getUserBn() + "的用户");
                tvOrderType.setText("发起一个“" + pushDto.getTypeName() + "”类的咨询，您已成功 接单。");
                tvOrderPhone.setText("请注意接听来自" + pushDto.getPhone() + "的电话。");
                break;
        }
    }

    /**
     * Taps on the certification buttons, the grab button and the duty switch all arrive here.
     */
    @OnClick({R.id.tv_give_up, R.id.tv_know, R.id.tv_submit_again, R.id.iv_order_get_rob_remind, R.id.iv_work})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_give_up:
                // Both certification screens are started for a result, and onActivityResult
                // refreshes the user info when they return RESULT_OK.
                bundle.putString("from", "MainFragment");
                startForResult(bundle, GET_UESR_INFO, LawyerCertificationActivity.class);
                break;
            case R.id.tv_know:
                setPassStatus();
                break;
            case R.id.tv_submit_again:
                bundle.putString("from", "MainFragment");
                startForResult(bundle, GET_UESR_INFO, InputLawyerCertificationActivity.class);
                break;
            case R.id.iv_order_get_rob_remind://抢单  推送后再画界面
                // A tap with no pending push is ignored, because both order requests need the push
                // id.
                if (pushDto == null) {
                    return;
                }
                // mType is 7 for a new-order push, which uses the grab request; any other type,
                // such as 8 for a continue-ask order, uses the accept request.
                getFastOrders(mType);
                break;
            case R.id.iv_work:
                // workStatus mirrors the last online-status reply, so the tap asks for the
                // opposite state.
                if (workStatus) {
                    downLine();
                } else {
                    upLine();
                }
                break;

        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Chooses the certification or order panels from the audit status. Statuses 1 and 3 show
        // the failure panel with a resubmit option, and 7 and 9 show it without one, each with the
        // server's reason. Statuses 2, 5, 6 and 8 show the in-review panel. Status 4 shows the
        // success panel while pass status is 0, and otherwise moves on to the online status. Any
        // other status, or a failed call, leaves the screen unchanged.
        Api.MINE_API.getUserInfo(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<UserInfoDto>() {
                    @Override
                    public void success(UserInfoDto tData) {
                        userInfoDto = tData;
                        isFirstGet = true;
                        switch (tData.getAuditStatus()) {
                            case 1:
                            case 3:
                                setLLVisible(2);
                                // Set after setLLVisible, which shows this text view but does not
                                // write it.
                                tvCertificationFailRemind.setText("很抱歉，您的律师认证审核未通过，原因是：" + tData.getAuditReson() + " \n您还有一次重新提交认证的机会，如果您要重新提交认证，请选择重新提交");
                                break;
                            case 2:
                                setLLVisible(1);
                                break;
                            case 4:
                                if (tData.getPassStatus() == 0) {
                                    setLLVisible(3);
                                } else {
                                    getOnlineStatus();
                                }
                                break;
                            case 5:
                            case 6:
                                setLLVisible(1);
                                break;
                            case 7:
                                setLLVisible(0);
                                tvCertificationFailRemind.setText("很抱歉，您在本平台的两次律师认证都未通过审核，原因是：" + tData.getAuditReson() + "，在1个月内本平台将不再接受您的律师认证申请");
                                break;
                            case 8:
                                setLLVisible(1);
                                break;
                            case 9:
                                setLLVisible(0);
                                tvCertificationFailRemind.setText("很抱歉，您在本平台的两次律师认证都未通过审核，原因是：" + tData.getAuditReson() + "在1个月内本平台将不再接受您的律师认证申请");
                                break;

                        }
                    }

                    @Override
                    public void fail(int resultCode, String msg) {
                    }
                });
    }

    /**
     * 认证状态修改
     */
    private void setPassStatus() {
        // The loading is dismissed on both outcomes; a success reloads the user info so status 4
        // is re-checked with the new pass status.
        mContext.showLoading();
        Api.MAIN_API.setPassStatus(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        mContext.dismissLoading();
                        getUserInfo();
                    }

                    @Override
                    public void fail(int resultCode, String msg) {
                        mContext.dismissLoading();
                        showToast(msg);

                    }
                });
    }

    /**
     * 获取在线状态
     */
    private void getOnlineStatus() {
        // Sets the duty icon, label and workStatus. Status 2 counts as on duty and draws panel 5;
        // any other value draws panel 4. A pending push is handled only after that, so its panel
        // replaces the base one. Called from user info, the duty switch and every timeout.
        Api.MAIN_API.getOnlineStatus(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<GetOnlineStatusDto>() {
                    @Override
                    public void success(GetOnlineStatusDto dto) {
                        if (dto.getOnlineStatus() == 2) {//上班状态 显示暂无订单
                            workStatus = true;
                            ivWork.setImageResource(R.mipmap.cb_on);
                            tvWorkStatus.setText("上班");
                            setLLVisible(5);
                        } else {
                            workStatus = false;
                            ivWork.setImageResource(R.mipmap.cb_off);
                            tvWorkStatus.setText("下班");
                            setLLVisible(4);
                        }
                        // This is where a push delivered through the fragment arguments is first
                        // shown, once the status panel is drawn.
                        if (pushDto != null) {
                            handlePush();
                        }

                    }

                    @Override
                    public void fail(int resultCode, String msg) {
                        showToast(msg);

                    }
                });
    }

    /**
     * 上线
     */
    private void upLine() {
        mContext.showLoading();
        // Going on or off duty only refreshes the status on success; on failure the loading is
        // dismissed and the message is shown as a toast.
        Api.MAIN_API.upLine(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        mContext.dismissLoading();
                        getOnlineStatus();

                    }

                    @Override
                    public void fail(int resultCode, String msg) {
                        mContext.dismissLoading();
                        showToast(msg);

                    }
                });

    }

    /**
     * 下线
     */
    private void downLine() {
        mContext.showLoading();
        Api.MAIN_API.downLine(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        mContext.dismissLoading();
                        getOnlineStatus();
                        // Dropping the pending push means the status refresh after going off duty
                        // cannot replay an order panel.
                        pushDto = null;

                    }

                    @Override
                    public void fail(int resultCode, String msg) {
                        mContext.dismissLoading();
                        showToast(msg);
                    }
                });
    }


    /**
     * 抢单
     */
    private void getFastOrders(int type) {

        // Success only clears the push and leaves the loading open for a later push to resolve.
        // Failure shows the server message and draws the missed-grab panel, whose timer then
        // restores the status panel.
        if (type == 7) {
            mContext.showLoading("正在抢单中...");
            Api.MAIN_API.getFastOrders(Hawk.get("hawk_session_id", ""), pushDto.getId() + "")
                    .enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            pushDto = null;

                        }

                        @Override
                        public void fail(int resultCode, String msg) {
                            pushDto = null;
                            mContext.dismissLoading();
                            showToast(msg);
                            setLLVisible(6);
                        }
                    });
        } else {
            mContext.showLoading("正在抢单中...");
            Api.MAIN_API.acceptOrder(Hawk.get("hawk_session_id", ""), pushDto.getId() + "")
                    .enqueue(new CallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto dto) {
                            pushDto = null;
                        }

                        @Override
                        public void fail(int resultCode, String msg) {
                            pushDto = null;
                            mContext.dismissLoading();
                            showToast(msg);
                            setLLVisible(6);
                        }
                    });
        }
    }

    //抢单时间   跳出倒数计时器
    public void setLongTimeCountDownTimer(int longTime) {
        // The window counts in seconds, so it is multiplied by 1000 for milliseconds; onTick does
        // nothing. When it ends, the unanswered order is dropped and the status panel is redrawn.
        longTimeCountDownTimer = new CountDownTimer(longTime * 1000, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                pushDto = null;
                getOnlineStatus();
            }
        };
        longTimeCountDownTimer.start();
    }

    //收到新订单之类的  倒数计时器 (如果有收到新订单 就不走旧状态)
    public void setLongTimeCountDownTimerCancel() {
        // Null until the first new-order push, so cancelling before then does nothing.
        if (longTimeCountDownTimer == null) {
            return;
        }
        longTimeCountDownTimer.cancel();
    }


    //收到抢单 或者新订单之类的  倒数计时器 (如果有收到新订单 就不走旧状态)
    public void setLongTimeSecondCountDownTimer() {
        // Fixed at 60 seconds. When it ends, the continue-ask order is dropped, its flag is
        // cleared and the status panel is redrawn.
        longTimeSecondCountDownTimer = new CountDownTimer(60 * 1000, 1000L) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                pushDto = null;
                Hawk.put("hawk_continue_order", false);
                getOnlineStatus();
            }
        };
        longTimeSecondCountDownTimer.start();
    }

    //收到抢单 或者新订单之类的  倒数计时器 (如果有收到新订单 就不走旧状态)
    public void setLongTimeSecondCountDownTimerCancel() {
        // The flag is cleared only when a timer has been created; before the first continue-ask
        // push this returns without touching it.
        if (longTimeSecondCountDownTimer == null) {
            return;
        }
        Hawk.put("hawk_continue_order", false);
        longTimeSecondCountDownTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in init, so no later event reaches the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        // The timers would redraw released views; the continue-ask flag is cleared with its timer.
        getOrderFailCountDownTimer.cancel();
        setLongTimeCountDownTimerCancel();
        setLongTimeSecondCountDownTimerCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed certification screens leave the current panel as it is.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case GET_UESR_INFO:
                getUserInfo();
        }
    }

}
