/*
 * Shows the details of one order whose id comes from the launch bundle. init sets the title and
 * requests the order with the stored session id, with a loading indicator showing until the reply
 * arrives. On success the bound text views are filled from the returned object. On failure the
 * server message is shown as a toast. The back view closes the screen.
 */
package com.first.lawyer.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.OrderDetailDto;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;

public class RobOrderDetailActivity extends BaseActivity {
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
   * Defaults to empty and stays empty if the bundle has no id, in which case the empty id is what
   * gets sent.
   */
  String id = "";

  @Override
  protected int getViewId() {
    return R.layout.activity_rob_order;
  }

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
    id = bundle.getString("id", "");
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitle("订单详情");
    getOrderInfo();
  }

  private void getOrderInfo() {
    showLoading();
    Api.MINE_API.getOrderInfo(Hawk.get("hawk_session_id", ""), id).enqueue(new CallBack<OrderDetailDto>() {
      @Override
      public void success(OrderDetailDto dto) {
        // The indicator is dismissed on both success and failure, so it never stays up after a
        // reply.
        dismissLoading();
        initView(dto);
      }

      @Override
      public void fail(int status, String message) {
        dismissLoading();
        showToast(message);
      }
    });
  }

  private void initView(OrderDetailDto dto) {
    tvOrderTime.setText(dto.getCreateTime());
    tvOrderBn.setText(dto.getBn());
    tvConsultationType.setText(dto.getTypeName());
    tvTalkTime.setText(dto.getCallLong());
    tvOrderAmount.setText(dto.getOrderAmount());
    // Pay status 1 shows unpaid, and any other value shows paid.
    tvAccountEntry.setText(dto.getPayStatus() == 1 ? "用户未支付" : "用户已支付");
    // Only whether the evaluation content is empty matters here, not its text.
    if (CheckUtil.isNull(dto.getEvaluateContent())) {
      tvEvaluate.setText("用户未评价");
    } else {
      tvEvaluate.setText("用户已评价");
    }
  }

  @OnClick({R.id.tv_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
    }
  }
}
