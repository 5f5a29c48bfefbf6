/*
 * Monthly bill detail screen: it reads a month key from the start bundle, requests that month's
 * figures, and fills seven amount labels and a five-bar rating chart. The chart has one bar per
 * star level, one to five, and getRatePeoples takes each value from the rating list in the
 * response. A global-layout listener calls chart.notifyDataSetChanged on each layout pass, so
 * values set before the chart is measured are refreshed once layout runs.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.MonthOrderDetail;
import com.first.lawyer.widget.MyBarChartView1;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.LogUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class MonthlyBillDetailActivity extends BaseActivity {
    @BindView(R.id.tv_month_order_num)
    TextView tvMonthOrderNum;//本月订单数
    @BindView(R.id.tv_month_amount_sum_pay)
    TextView tvMonthAmountSunPay;
    @BindView(R.id.tv_month_order_sum)
    TextView tvMonthOrderSum;
    @BindView(R.id.tv_user_pay)
    TextView tvUserPay;
    @BindView(R.id.tv_palntform_advance_pay)
    TextView tvPalntformAdvancePay;
    @BindView(R.id.tv_pay_arreas)
    TextView tvPayArreas;
    @BindView(R.id.tv_not_pay)
    TextView tvNotPay;
    @BindView(R.id.chart)
    MyBarChartView1 chart;

    /**
     * Defaults to an empty string when the bundle lacks the "createTime" key, and is sent to the
     * server unchanged.
     */
    private String createTime="";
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
        createTime=bundle.getString("createTime","");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("月账单详情");
        setBackVisible();
        walletLogInfoByMonth();
        // The listener is not removed, so notifyDataSetChanged runs on every layout of the view
        // tree, not only the first.
        chart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chart.notifyDataSetChanged();
            }
        });
    }

    private void walletLogInfoByMonth(){
        showLoading();
        Api.MINE_API.walletLogInfoByMonth(Hawk.get("hawk_session_id", ""),createTime)
                .enqueue(new CallBack<MonthOrderDetail>() {
                    @Override
                    public void success(MonthOrderDetail data) {
                        dismissLoading();
                        initView(data);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                        // On failure only the toast is shown, and the labels keep their layout
                        // text.
                        showToast(message);
                    }
                });
    }
    /**
     * The top result supplies the order count and the two sums, and the content result supplies
     * the four payment figures. Money values get a yuan-sign prefix; the count becomes text by
     * appending an empty string.
     */
    private void initView(MonthOrderDetail data){
        tvMonthOrderNum.setText(data.getMonthBillingDetailsTopResult().getCount()+"");
        tvMonthAmountSunPay.setText("¥"+data.getMonthBillingDetailsTopResult().getSumPayAmount());
        tvMonthOrderSum.setText("¥"+data.getMonthBillingDetailsTopResult().getSumOrderAmount());
        tvUserPay.setText("¥"+data.getMonthBillingDetailsContentResult().getUserPayment());
        tvPalntformAdvancePay.setText("¥"+data.getMonthBillingDetailsContentResult().getPlatformAdvance());
        tvPayArreas.setText("¥"+data.getMonthBillingDetailsContentResult().getPayArrears());
        tvNotPay.setText("¥"+data.getMonthBillingDetailsContentResult().getUserNotPaid());
        // Labels and values are added in pairs, so index i of each list stays matched. For
        // example, index 0 holds the one-star label and the count for rate 1.
        List<String> xAxisLabels = new ArrayList<>();
        List<Integer> xAxisValues = new ArrayList<>();
        xAxisLabels.add("一星") ;
        xAxisValues.add(getRatePeoples(data,1));
        xAxisLabels.add("二星") ;
        xAxisValues.add(getRatePeoples(data,2));
        xAxisLabels.add("三星") ;
        xAxisValues.add(getRatePeoples(data,3));
        xAxisLabels.add("四星") ;
        xAxisValues.add(getRatePeoples(data,4));
        xAxisLabels.add("五星") ;
        xAxisValues.add(getRatePeoples(data,5));
        // Both lists hold exactly five items when passed to the chart.
        chart.setXAxisLabels(xAxisLabels);
        chart.setXAxisValues(xAxisValues);
    }

    /**
     * Returns the count from the first entry whose evaluateRate equals rate. It returns 0 if none
     * matches or the list is empty. With entries (5,3) and (1,2), rate=1 gives 2 and rate=3 gives 0.
     */
    public int getRatePeoples(MonthOrderDetail data , int rate){
        int num=0;
        for (int index=0;index<data.getMonthBillingDetailsDownResult().size();index++){
            if (rate==data.getMonthBillingDetailsDownResult().get(index).getEvaluateRate()){
                num=data.getMonthBillingDetailsDownResult().get(index).getCountEvaluateRate();
                break;
            }
            if (index==data.getMonthBillingDetailsDownResult().size()-1){
                break;
            }
        }
        // Each lookup result is logged under a fixed tag, including zeros for rates with no entry.
        LogUtil.e("_____nums_____",num+"");
        return num;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_month_bill_detail;
    }
}
