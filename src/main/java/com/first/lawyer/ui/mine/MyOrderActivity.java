/*
 * Shows the signed-in user's orders for one month as a paged list, with the month's and overall
 * order counts above it. init sets year, month and day to today and wires up the list and the
 * refresh layout. The layout's automatic refresh then asks for page 1 through loadPageData, while
 * getSumOrderNum fetches the counts. Both requests read the shared year, month and day fields and
 * the session id kept in Hawk, so a month pick in the calendar changes those fields and reloads
 * both. Picking a single day instead opens MyOrderDayActivity for that date.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.OrderListDto;
import com.first.lawyer.dto.SumOrderNumDto;
import com.first.lawyer.ui.mine.adapter.MyOrderAdapter;
import com.first.lawyer.widget.CalendarDialog;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.orhanobut.hawk.Hawk;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.tv_now_month_order)
    TextView tvNowMonthOrder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    /**
     * Page to request next. A refresh or a month pick resets it to 1, and each load-more raises it
     * by one.
     */
    private int mPageNumber = 1;
    private MyOrderAdapter mAdapter;
    /**
     * Rows behind the list. Page 1 replaces them and later pages are appended.
     */
    private List<OrderListDto> mData = new ArrayList<>();
    /**
     * One dialog instance is reused for every click, so whether it is added tells if it is already
     * on screen.
     */
    CalendarDialog.SimpleCalendarDialogFragment simpleCalendarDialogFragment = new CalendarDialog.SimpleCalendarDialogFragment();
    /**
     * Selected date parts as strings, filled from DateUtil in init and from the picked date in
     * onMonthCallBack. loadPageData uses year and month, and getSumOrderNum uses all three.
     */
    private String year = "";
    private String month = "";
    private String day = "";
    /**
     * The setting is read on every resume, so a change made on another screen takes effect when
     * the user comes back. With no stored value the screen stays on.
     */
    @Override
    public void onResume() {
        super.onResume();
        //此处是根据设置数据，判断是否让app一直处于亮屏状态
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
        setTitle("我的订单");
        setBackVisible();
        year = DateUtil.getNowTimeYear();
        month = DateUtil.getNowTimeMonth();
        day = DateUtil.getNowTimeDay();
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_ic_date);

        initListView();
        initRefreshLayout();
        getSumOrderNum();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order;
    }

    @OnClick(R.id.iv_right)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_right:
                // Showing a fragment that is already added throws, so a second tap while the
                // dialog is open does nothing.
                if (simpleCalendarDialogFragment != null && simpleCalendarDialogFragment.isAdded()) {
                    return;
                }
                simpleCalendarDialogFragment.show(getSupportFragmentManager(), "calendar");
                // The callback is set again on each opening, after show, and its handlers write to
                // this activity's fields.
                simpleCalendarDialogFragment.setOnDateCallBack(new CalendarDialog.SimpleCalendarDialogFragment.OnDateCallBack() {
                    @Override
                    public void onDateCallBack(CalendarDay date) {
                        // A day pick passes the date as yyyy-MM-dd under "createTime", the key
                        // MyOrderDayActivity reads in onGetBundle.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Bundle bundle = new Bundle();
                        bundle.putString("createTime", sdf.format(date.getDate()));
                        simpleCalendarDialogFragment.dismiss();
                        startActivity(bundle, MyOrderDayActivity.class);
                    }

                    @Override
                    public void onMonthCallBack(CalendarDay date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                        year = sdf.format(date.getDate());
                        month = sdfMonth.format(date.getDate());
                        day = sdfDay.format(date.getDate());
                        mPageNumber = 1;
                        loadPageData(mPageNumber);
                        getSumOrderNum();

                    }

                });
                break;
        }
    }

    /**
     * A pull-down reloads page 1 and a pull-up asks for the next page. Both end in onLoadSuccess
     * or onLoadFailer, which stop the indicators.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPageNumber = 1;
                loadPageData(mPageNumber);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPageNumber++;
                loadPageData(mPageNumber);
            }
        });
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 本月接单和总接单
     */
    private void getSumOrderNum() {
        // Both callbacks dismiss the loading indicator, so each request shows it and hides it
        // once.
        showLoading();

        // The date is sent as year, month and day joined with dashes. The reply's by-month and
        // overall counts fill the two header texts.
        Api.MINE_API.getSumOrderNum(Hawk.get("hawk_session_id", ""), year + "-" + month + "-" + day).enqueue(new CallBack<SumOrderNumDto>() {
            @Override
            public void success(SumOrderNumDto dto) {
                dismissLoading();
                tvNowMonthOrder.setText("本月订单：" + dto.getSumOrderByMonth());
                tvAllOrder.setText("全部订单：" + dto.getSumOrderAll());


            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // On failure the header keeps its previous text and the server's message is shown
                // as a toast.
                showToast(msg);
            }
        });
    }

    private void loadPageData(final int page) {

        // The list is filtered by year-month only, and day is not sent. The page size of 10 must
        // match the check in onLoadSuccess. A reply for a month that is no longer shown is dropped.
        final String askedMonth = year + "-" + month;
        Api.MINE_API.getOrderList(Hawk.get("hawk_session_id", ""), year + "-" + month, page, 10).enqueue(new CallBack<List<OrderListDto>>() {
            @Override
            public void success(List<OrderListDto> dto) {
                if (!askedMonth.equals(year + "-" + month)) return;
                // No list counts as an empty one.
                if (dto == null) dto = new ArrayList<>();
                // Page 1 replaces the list, so a refresh or a new month does not keep old rows.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(dto);
                mAdapter.notifyDataSetChanged();
                onLoadSuccess(dto);
            }

            @Override
            public void fail(int code, String msg) {
                if (!askedMonth.equals(year + "-" + month)) return;
                // A failed first page empties the list instead of leaving rows from another month.
                // A failed later page keeps what was already loaded.
                if (page == 1) {
                    mData.clear();
                }
                mAdapter.notifyDataSetChanged();
                onLoadFailer();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Tapping a row opens MyOrderDetailActivity with that order's id as a string under "id".
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(manager);
        mListView.setHasFixedSize(true);
        mAdapter = new MyOrderAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mData, which assumes the adapter shows mData's rows in the same
                // order.
                bundle.putString("id", mData.get(position).getId()+"");
                startActivity(bundle, MyOrderDetailActivity.class);

            }
        });
        mListView.setAdapter(mAdapter);
    }

    /**
     * A page shorter than 10 rows ends paging. For example, 7 rows turns load-more off and 10 rows
     * keeps it on. If the last page holds exactly 10 rows, the next request returns 0 rows and
     * ends paging then.
     */
    public void onLoadSuccess(List<OrderListDto> list) {
        // ButterKnife's unbind sets smartRefreshLayout to null (see the binding class), so this
        // method does nothing once the views are unbound.
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (list.size() < 10) {
            smartRefreshLayout.setLoadmoreFinished(true);
        } else {
            smartRefreshLayout.setLoadmoreFinished(false);
        }
    }

    /**
     * Load-more is turned off after a failure. A later successful load turns it back on through
     * onLoadSuccess when a full page arrives.
     */
    public void onLoadFailer() {
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.setLoadmoreFinished(true);
    }
}
