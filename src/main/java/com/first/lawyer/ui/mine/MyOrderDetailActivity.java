/*
 * Shows the details of one order. The launch bundle supplies an order id, init sets the title and
 * starts a server request with the stored session id and that id, and the success callback fills
 * seven text views from the returned order. The request uses whatever id holds when init runs.
 * onResume reapplies the keep-screen-on window flag from the Hawk setting each time the screen
 * returns.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.OrderDetailDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class MyOrderDetailActivity extends BaseActivity {


    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_bn)
    TextView tvOrderBn;
    @BindView(R.id.tv_consultation_type)
    TextView tvConsultationType;
    @BindView(R.id.tv_talk_time)
    TextView tvTalkTime;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_account_entry)
    TextView tvAccountEntry;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    /**
     * The empty default means a missing "id" extra sends an empty id to the server rather than
     * null.
     */
    private String id = "";

    @Override
    public void onResume() {
        super.onResume();
        // The setting defaults to true when it was never stored, so the screen stays on until the
        // user turns the toggle off in SetActivity.
        if (Hawk.get("hawk_keep_screen_on", true))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initView(OrderDetailDto dto) {
        tvOrderTime.setText(dto.getCreateTime());
        tvOrderBn.setText(dto.getBn());
        tvConsultationType.setText(dto.getTypeName());
        tvTalkTime.setText(dto.getCallLong());
        // Prefixes the amount with the yuan sign; an amount of 50 shows as "￥50".
        tvOrderAmount.setText("￥" + dto.getOrderAmount());
        // Only status 1 shows as unpaid; every other value, including unexpected codes, shows as
        // paid.
        tvAccountEntry.setText(dto.getPayStatus() == 1 ? "用户未支付" : "用户已支付");
        // The evaluation label depends only on whether CheckUtil.isNull treats the content as
        // empty; the content itself is never displayed.
        if (CheckUtil.isNull(dto.getEvaluateContent())) {
            tvEvaluate.setText("用户未评价");
        } else {
            tvEvaluate.setText("用户已评价");
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void init(Bundle bundle) {
        setBackVisible();
        setTitle("订单详情");
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Both callbacks dismiss the loading indicator, so it is taken down whichever way the
        // request ends.
        showLoading();
        Api.MINE_API.getOrderInfo(Hawk.get("hawk_session_id", ""), id).enqueue(new CallBack<OrderDetailDto>() {
            @Override
            public void success(OrderDetailDto data) {
                dismissLoading();
                initView(data);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the views keep their layout defaults and only the server's message is
                // shown.
                showToast(msg);
            }
        });
    }
}
