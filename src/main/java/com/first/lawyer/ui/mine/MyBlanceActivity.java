/*
 * Shows the wallet balance with a paged list of wallet records, plus a notice and a withdrawal
 * entry that both depend on whether a withdrawal is already pending. getWithdrawStatus serves two
 * callers: init uses type 0 to show or hide the notice, and a tap on tv_right uses type 1 to open
 * WithdrawActivity with a hasOneReturn flag. The list pages through walletBalanceAndWalletLogList
 * ten records at a time. mPageNumber and mData are shared by the refresh and load-more listeners
 * and the response callback. Tapping a row opens MonthlyBillDetailActivity for that record's
 * createTime.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.AccountBlanceDto;
import com.first.lawyer.dto.WithdrawStatusDto;
import com.first.lawyer.ui.mine.adapter.MyBlanceMonthAdapter;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBlanceActivity extends BaseActivity {


    @BindView(R.id.listView)
    RecyclerView mListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    MyBlanceMonthAdapter mAdapter;

    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place and never replaced,
     * so the adapter keeps seeing the same list.
     */
    private List<AccountBlanceDto.WalletLogListBean> mData = new ArrayList<>();


    /**
     * The page last requested. It is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int mPageNumber = 1;



    @Override
    protected int getViewId() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        setBackVisible();
        // tv_right serves as the withdrawal button, and its taps go to onClick.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现");
        setTitle("我的账户余额");
        initListView();
        initRefreshLayout();

        // Type 0 only updates the pending-withdrawal notice and does not navigate.
        getWithdrawStatus(0);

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


    /**
     * type selects what the response drives: 0 updates tvRemind, and any other value opens the
     * withdrawal screen. In both cases a failure shows only the server message.
     */
    private void getWithdrawStatus(final int type) {
        showLoading();
        Api.MINE_API.getWithdrawStatus(Hawk.get("hawk_session_id", "")).enqueue(new CallBack<WithdrawStatusDto>() {
            @Override
            public void success(WithdrawStatusDto withdrawStatusDto) {
                dismissLoading();
                if (type==0){
                    if (withdrawStatusDto.getReturnStutas() == 2) {//有回款中的提现申请
                        tvRemind.setText("提醒：您有一个"+withdrawStatusDto.getPrice()+"元的提现申请正在处理中");
                        tvRemind.setVisibility(View.VISIBLE);
                    }else {
                        tvRemind.setVisibility(View.GONE);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    // Uses the same check as the notice, true only for status 2, so the withdrawal
                    // screen receives whether a request is already pending.
                    if (withdrawStatusDto.getReturnStutas() == 2) {
                        bundle.putBoolean("hasOneReturn",true);
                    }else {
                        bundle.putBoolean("hasOneReturn",false);
                    }
                    startActivity(bundle,WithdrawActivity.class);
                }

            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }





    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
               // The status is fetched fresh on each tap instead of reusing the init result, so
               // the flag passed on reflects the server state at the time of the tap.
               getWithdrawStatus(1);
                break;
        }
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        mListView.setHasFixedSize(true);

        mAdapter = new MyBlanceMonthAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mData directly, which lines up with the adapter because both
                // share the same list.
                bundle.putString("createTime", mData.get(position).getCreateTime());
                startActivity(bundle, MonthlyBillDetailActivity.class);
            }
        });

        mListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes loadPageData clear the old records
                // before adding the new ones.
                mPageNumber = 1;
                loadPageData(mPageNumber);

            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request; e.g. after pages 1 and 2, a
                // load-more asks for page 3.
                mPageNumber++;
                loadPageData(mPageNumber);
            }
        });

        smartRefreshLayout.setEnableLoadmore(true);
        // autoRefresh fires the refresh listener, so this loads the first page when the screen
        // opens.
        smartRefreshLayout.autoRefresh();

    }


    private void loadPageData(final int page) {
        showLoading();
        // The page size of 10 must match the threshold in onLoadSuccess.
        Api.MINE_API.walletBalanceAndWalletLogList(Hawk.get("hawk_session_id", ""), page, 10)
                .enqueue(new CallBack<AccountBlanceDto>() {

                    @Override
                    public void success(AccountBlanceDto accountBlanceDto) {
                        dismissLoading();
                        // The balance is updated from every page response, not only from page 1.
                        tvAmount.setText(accountBlanceDto.getWalletBalance() + " 元");
                        // Only the first page replaces the list; later pages append to it.
                        if (page == 1)
                            mData.clear();
                        mData.addAll(accountBlanceDto.getWalletLogList());
                        mAdapter.notifyDataSetChanged();
                        onLoadSuccess(accountBlanceDto.getWalletLogList());


                    }

                    @Override
                    public void fail(int status, String message) {
                        onLoadFailer();
                        dismissLoading();
                    }
                });
    }


    public void onLoadSuccess(List<AccountBlanceDto.WalletLogListBean> list) {
        // smartRefreshLayout is nulled by unbind, so a response that arrives after unbinding
        // returns here without touching the layout.
        if (smartRefreshLayout == null)
            return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A page shorter than the page size ends paging. E.g. 23 records arrive as 10, 10, then 3,
        // and the third response disables load-more. A total that is an exact multiple of 10 needs
        // one more, empty response before paging stops.
        if (list.size()<10)
            smartRefreshLayout.setLoadmoreFinished(true);
        else
            smartRefreshLayout.setLoadmoreFinished(false);
    }

    public void onLoadFailer() {
        if (smartRefreshLayout == null)
            return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Any failure disables load-more until a later full page of 10 re-enables it.
        smartRefreshLayout.setLoadmoreFinished(true);
    }
}
