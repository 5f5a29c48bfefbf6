/*
 * Shows the signed-in user's orders for one day as a paged list, plus the month's and overall
 * order counts. When that day has no orders, an empty-state panel replaces the list. The day comes
 * from the "createTime" extra sent by MyOrderActivity's calendar, or from DateUtil when the extra
 * is absent. It is kept in createTime, which both getSumOrderNum and loadPageData send. The
 * refresh layout's automatic refresh loads page 1 on start, and picking a new day in the calendar
 * dialog replaces createTime and reloads both requests.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.OrderListDto;
import com.first.lawyer.dto.SumOrderNumDto;
import com.first.lawyer.ui.mine.adapter.MyOrderDayAdapter;
import com.first.lawyer.widget.CalendarDialog;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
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
public class MyOrderDayActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_now_month_order)
    TextView tvNowMonthOrder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private int mPageNumber = 1;
    private MyOrderDayAdapter mAdapter;
    /**
     * Day to show. It is set from the extra, else from DateUtil in init, and replaced by each
     * calendar pick.
     */
    private String createTime = "";
    private List<OrderListDto> mData = new ArrayList<>();
    CalendarDialog.SimpleCalendarDialogFragment simpleCalendarDialogFragment = new CalendarDialog.SimpleCalendarDialogFragment();

    /**
     * Reapplied on every resume, so toggling the keep-screen-on setting elsewhere takes effect on
     * return. An unset value keeps the screen on.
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
        // A missing extra leaves createTime empty, and init then fills it in.
        createTime = bundle.getString("createTime", "");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的订单");
        setBackVisible();
        // CheckUtil.isNull catches a missing day, and the current time from DateUtil is used
        // instead.
        if (CheckUtil.isNull(createTime)) {
            createTime = DateUtil.getNowTimes();
        }
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_ic_date);
        // initListView runs before initRefreshLayout because autoRefresh starts a load whose reply
        // updates mAdapter.
        initListView();
        initRefreshLayout();
        getSumOrderNum();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_order_day;
    }

    @OnClick(R.id.iv_right)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_right:
                // The dialog instance is reused, and showing it while it is already added would
                // throw. A repeated tap therefore only logs and returns.
                if (simpleCalendarDialogFragment.isAdded()) {
                    LogUtil.e("+______", "+++++");
                    return;
                }
                simpleCalendarDialogFragment.show(getSupportFragmentManager(), "calendar");
                // Only day picks act here. The month handler is empty, so moving through months in
                // the dialog changes nothing on this screen.
                simpleCalendarDialogFragment.setOnDateCallBack(new CalendarDialog.SimpleCalendarDialogFragment.OnDateCallBack() {
                    @Override
                    public void onDateCallBack(CalendarDay date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // The picked day is stored as yyyy-MM-dd before both requests. Each
                        // request then sends the new day, and replies still pending for the old
                        // day fail the check in loadPageData.
                        createTime = sdf.format(date.getDate());
                        simpleCalendarDialogFragment.dismiss();
                        mPageNumber = 1;
                        getSumOrderNum();
                        loadPageData(mPageNumber);
                    }

                    @Override
                    public void onMonthCallBack(CalendarDay date) {

                    }
                });
                break;
        }
    }

    /**
     * 本月接单和总接单
     */
    private void getSumOrderNum() {
        showLoading();

        // Sends createTime as the date. The reply fills the month and overall counts, and a
        // failure leaves them unchanged and shows the message.
        Api.MINE_API.getSumOrderNum(Hawk.get("hawk_session_id", ""), createTime).enqueue(new CallBack<SumOrderNumDto>() {
            @Override
            public void success(SumOrderNumDto dto) {
                dismissLoading();
                tvNowMonthOrder.setText("本月订单：" + dto.getSumOrderByMonth());
                tvAllOrder.setText("全部订单：" + dto.getSumOrderAll());


            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    private void loadPageData(final int page) {
        // Rows are filtered by the exact day, 10 per page, which matches the check in
        // onLoadSuccess. A reply for a day that is no longer picked is dropped.
        final String day = createTime;
        Api.MINE_API.getOrderList(Hawk.get("hawk_session_id", ""), createTime, page, 10).enqueue(new CallBack<List<OrderListDto>>() {
            @Override
            public void success(List<OrderListDto> dto) {
                if (!day.equals(createTime)) return;
                // No list counts as an empty one.
                if (dto == null) dto = new ArrayList<>();
                // On page 1 the empty panel with its no-orders text replaces the list when no rows
                // come back. The list shows again once a later pick finds a day with rows.
                if (page == 1) {
                    if (dto != null && dto.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        tvEmpty.setText("当日暂无订单");
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    mData.clear();
                }
                mData.addAll(dto);
                mAdapter.notifyDataSetChanged();
                onLoadSuccess(dto);
            }

            @Override
            public void fail(int code, String msg) {
                if (!day.equals(createTime)) return;
                // The indicators stop first. A failed first page then clears the rows and shows
                // the same empty panel as a day with no orders, while a failed later page keeps
                // the loaded rows.
                onLoadFailer();
                if (page == 1) {
                    mData.clear();
                    llEmpty.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvEmpty.setText("当日暂无订单");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Tapping a row opens MyOrderDetailActivity with the order id as a string under "id",
        // taken from mData at the tapped position.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(manager);
        mListView.setHasFixedSize(true);
        mAdapter = new MyOrderDayAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mData.get(position).getId()+"");
                startActivity(bundle, MyOrderDetailActivity.class);

            }
        });
        mListView.setAdapter(mAdapter);
    }

    /**
     * Pull-down reloads page 1 of the current day and pull-up asks for the next page. autoRefresh
     * below fires onRefresh, which makes the first request.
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
     * Fewer than 10 rows marks the last page. For example, 4 rows turns load-more off and a full
     * 10 keeps it on.
     */
    public void onLoadSuccess(List<OrderListDto> list) {
        // The binding class sets smartRefreshLayout to null on unbind, so this method does nothing
        // once the views are unbound.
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
     * Load-more stays off after a failure until a later successful load brings a full page.
     */
    public void onLoadFailer() {
        if (smartRefreshLayout == null) return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.setLoadmoreFinished(true);
    }
}
