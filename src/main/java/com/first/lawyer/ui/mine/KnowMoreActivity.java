/*
 * Lists articles fetched from the server and opens a tapped one in a web view with its title and
 * content. The adapter and the request callback share one backing list, mData, which the callback
 * clears and refills before notifying the adapter. initListView runs before getMoreNews so that
 * mAdapter exists when the callback uses it.
 */
package com.first.lawyer.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.KnowMoreDto;
import com.first.lawyer.ui.mine.adapter.KnowMoreAdapter;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 了解更多
 */
public class KnowMoreActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView mListView;
    KnowMoreAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place rather than replaced; the
     * adapter then keeps seeing the current items.
     */
    private List<KnowMoreDto> mData = new ArrayList<>();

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

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("了解更多");
        setBackVisible();
        initListView();
        getMoreNews();
    }

    private void getMoreNews() {
        showLoading();
        Api.MINE_API.getMoreNews(Hawk.get("hawk_session_id", ""))
                .enqueue(new CallBack<List<KnowMoreDto>>() {
                    @Override
                    public void success(List<KnowMoreDto> data) {
                        dismissLoading();
                        // Clearing before addAll replaces the items rather than appending, so a
                        // repeated load does not duplicate entries. On failure the list keeps
                        // whatever it already held.
                        mData.clear();
                        mData.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoading();
                    }
                });
    }

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(manager);
        mListView.setHasFixedSize(true);
        mAdapter = new KnowMoreAdapter(mData);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // The position indexes mData directly, which matches the adapter because both use
                // the same list. An empty string is passed as the third argument.
                WebViewActivity.startActivity(mContext, mData.get(position).getTitle(), "", mData.get(position).getContent());
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_know_more;
    }
}
