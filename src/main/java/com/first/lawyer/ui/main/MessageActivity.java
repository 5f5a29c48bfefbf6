/*
 * Shows a paged list of messages from the server, with pull-to-refresh for reloading and load-more
 * for the next page. init builds the adapter over the shared mData list, then wires the refresh
 * listeners and starts an automatic refresh that loads page 1. Each page reply either replaces or
 * extends mData and notifies the adapter. It then updates the layout's refresh and load-more state
 * from the page size. Tapping a row opens the detail screen for that message.
 */
package com.first.lawyer.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.MessagelistDto;
import com.first.lawyer.ui.main.adapter.MessageAdapter;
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

public class MessageActivity extends BaseActivity {
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.list)
  RecyclerView mListView;
  /**
   * The adapter is built over this same list, so it is changed in place and never reassigned.
   */
  private List<MessagelistDto> mData = new ArrayList<>();
  private MessageAdapter mAdapter;
  /**
   * Page index starting at 1; it is reset to 1 on refresh and incremented before each load-more
   * request.
   */
  private int mPageNumber = 1;

  @Override
  protected int getViewId() {
    return R.layout.activity_message;
  }

  @Override
  protected void onGetBundle(Bundle bundle) {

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
  protected void init(Bundle savedInstanceState) {
    setTitle("消息");
    setBackVisible();

    // Runs first so mAdapter exists before any load started by autoRefresh can complete and notify
    // it.
    initListView();
    initRefreshLayout();
  }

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
        // A failed request leaves the page advanced, and onLoadFailer turns load-more off until a
        // later load returns a full page.
        mPageNumber++;
        loadPageData(mPageNumber);
      }
    });
    smartRefreshLayout.setEnableLoadmore(true);
    // Fires the refresh listener, so the first page loads without a separate call.
    smartRefreshLayout.autoRefresh();
  }

  public void loadPageData(final int page) {
    // Asks for 10 items per page with the stored session id, or an empty one if none is stored.
    // For example, load-more from page 2 requests page 3, whose items are appended after the first
    // 20.
    Api.MAIN_API.getMessageList(Hawk.get("hawk_session_id", ""), page, 10).enqueue(new CallBack<List<MessagelistDto>>() {
      @Override
      public void success(List<MessagelistDto> list) {
        // Page 1 means a refresh, so the old items are dropped first; later pages append.
        if (page == 1) {
          mData.clear();
        }
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        // the page size check needs the size of the page just loaded
        onLoadSuccess(list);
      }

      @Override
      public void fail(int status, String message) {
        onLoadFailer();
      }
    });
  }

  private void initListView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    mListView.setLayoutManager(layoutManager);
    mListView.setHasFixedSize(true);
    mAdapter = new MessageAdapter(mData);

    mAdapter.setOnItemClickListener(new OnItemListener() {
      @Override
      public void onItem(View view, int position) {
        // position indexes mData directly, which holds because the adapter shows this same list.
        MessageDetailActivity.startActivity(mContext, mData.get(position).getId(), mData.get(position).getTittle(), mData.get(position).getContent());
      }
    });
    mListView.setAdapter(mAdapter);

  }

  public void onLoadSuccess(List<MessagelistDto> data) {
    // Returns early if the refresh layout field has already been cleared when the reply arrives.
    if (smartRefreshLayout == null) {
      return;
    }
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadmore();
    // A page shorter than the requested 10 means there is no more data. For example, 7 items turns
    // load-more off, while exactly 10 keeps it on even if the next page turns out empty.
    if (data.size() < 10) {
      smartRefreshLayout.setLoadmoreFinished(true);
    } else {
      smartRefreshLayout.setLoadmoreFinished(false);
    }
  }

  public void onLoadFailer() {
    if (smartRefreshLayout == null) {
      return;
    }
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadmore();
    // Failure turns load-more off; a refresh that returns a full page turns it back on.
    smartRefreshLayout.setLoadmoreFinished(true);
  }
}
