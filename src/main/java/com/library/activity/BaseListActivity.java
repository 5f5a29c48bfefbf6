/*
 * Paged list screen built on SmartRefreshLayout and a RecyclerView from a fixed layout. init finds
 * the views, installs the subclass adapter, and wires pull-to-refresh to reset to page one and
 * load-more to request the next page. Both go through loadPageData. autoRefresh then loads the
 * first page. The subclass must report each result through onLoadSuccess or onLoadFailer, which
 * stop the spinners and decide whether load-more stays enabled.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.R;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * T is the item type; here it is used only to count the items a page returned.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    /**
     * Page numbers start at 1.
     */
    public static final int START_PAGE_NUM = 1;

    protected RecyclerView mListView;

    protected SmartRefreshLayout smartRefreshLayout;

    protected LinearLayout mLlRoot;

    protected LinearLayout llEmpty;

    protected ImageView ivEmpty;

    protected TextView tvEmpty;

    /**
     * The page most recently requested: refresh resets it, and load-more increments it before the
     * request.
     */
    protected int mPageNumber = START_PAGE_NUM;

    /**
     * Page size threshold: a page with fewer items than this marks the end of the data.
     */
    private int PAGE_COUNT = 10;

    public abstract void loadPageData(final int currentPage);

    /**
     * Called once while the list is set up, which happens before the first refresh triggers a
     * load.
     */
    public abstract RecyclerView.Adapter getAdapter();

    public boolean isAddItemDecoration() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_base_list;
    }

    /**
     * Overrides BaseActivity's init, so a subclass that overrides it again must call super.init or
     * the list and refresh are never set up.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mLlRoot = (LinearLayout) findViewById(R.id.ll_root);
        mListView = (RecyclerView) findViewById(R.id.list);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        ivEmpty = (ImageView) findViewById(R.id.iv_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        initListView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNumber = START_PAGE_NUM;
                loadPageData(mPageNumber);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, this sets 3 and requests it.
                mPageNumber += 1;
                loadPageData(mPageNumber);
            }
        });
        smartRefreshLayout.setEnableLoadmore(true);
        // Fires the refresh listener, so page one loads without the user pulling.
        smartRefreshLayout.autoRefresh();
    }

    private void initListView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not change the list's own size.
        mListView.setHasFixedSize(true);
        mListView.setAdapter(getAdapter());

        if (isAddItemDecoration())
            mListView.addItemDecoration(new Divider(mContext));
    }

    public void onLoadSuccess(List<T> list) {

        // Returns quietly when init has not run yet.
        if (smartRefreshLayout == null)
            return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

        // With a threshold of 10, a page of 7 items ends load-more and a page of 10 enables it
        // again.
        if (list.size() < PAGE_COUNT) {
            smartRefreshLayout.setLoadmoreFinished(true);
        } else {
            smartRefreshLayout.setLoadmoreFinished(false);
        }
    }

    public void onLoadFailer() {
        if (smartRefreshLayout == null)
            return;

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // After a failure load-more stays off until a full page succeeds; pull-to-refresh still
        // works.
        smartRefreshLayout.setLoadmoreFinished(true);
    }

    protected void setBackgroundColor(int resId) {
        if (mLlRoot != null)
            mLlRoot.setBackgroundResource(resId);
    }

}
