/*
 * Paged list fragment on the library's own RefreshLayout. The first init finds views in the reused
 * root view, installs the adapter and wires the pulls. Pulling down resets to page one and pulling
 * up requests the next page, both through loadPageData. No first load is started here. The
 * subclass reports each page's item count to onLoad, which stops the indicator and decides if
 * pull-up is still allowed.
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
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

public abstract class BaseListFragment<T> extends BaseFragment {

    public static final int START_PAGE_NUM = 1;

    /**
     * Becomes true after the first setup; because BaseFragment reuses the root view, the lookups
     * and listeners remain valid on later inits.
     */
    protected boolean mIsCreate;

    protected int mPageNumber = START_PAGE_NUM;

    public abstract void loadPageData(final int currentPage);

    public abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView listView;

    protected RefreshLayout mRefreshLayout;

    protected LinearLayout llEmpty;

    protected ImageView ivEmpty;

    protected TextView tvEmpty;

    @Override
    protected int getViewId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // init runs on every onActivityCreated; the flag keeps a second adapter and decoration
        // from being added.
        if (!mIsCreate) {
            mRefreshLayout = (RefreshLayout) mRootView.findViewById(R.id.ref_layout);
            listView = (RecyclerView) mRootView.findViewById(R.id.list);
            llEmpty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
            ivEmpty = (ImageView) mRootView.findViewById(R.id.iv_empty);
            tvEmpty = (TextView) mRootView.findViewById(R.id.tv_empty);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            listView.setLayoutManager(layoutManager);
            listView.setHasFixedSize(true);
            listView.setAdapter(getAdapter());

            if (isAddItemDecoration())
                listView.addItemDecoration(new Divider(mContext));

            initRefreshLayout();
            mIsCreate = true;
        }

    }

    protected boolean isAddItemDecoration() {
        return false;
    }

    /**
     * Pull-down resets to the first page; pull-up increments the page number before the request.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeResources(R.color.CF4F4F4);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mPageNumber = START_PAGE_NUM;
                loadPageData(mPageNumber);
            }

            @Override
            public void onPullUpToRefresh() {
                mPageNumber++;
                loadPageData(mPageNumber);
            }
        });
    }

    /**
     * number is the item count of the last page: 4 allows only pull-down (TOP), while 10 or more
     * allows both directions.
     */
    public void onLoad(int number) {

        if (mRefreshLayout == null)
            return;

        // Stops the refresh indicator if it is still showing.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (number < 10) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }
}
