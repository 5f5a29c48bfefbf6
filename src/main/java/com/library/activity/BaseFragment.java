/*
 * Base fragment that inflates getViewId once and returns that same root view each time the
 * fragment's view is recreated. It binds ButterKnife on every view creation and calls init from
 * onActivityCreated. Navigation and toast helpers delegate to the host, which must be a
 * BaseActivity because onCreate casts it to one.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.library.R;

public abstract class BaseFragment extends Fragment {
    /**
     * The cast in onCreate throws ClassCastException if the host activity is not a BaseActivity.
     */
    protected BaseActivity mContext;

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    /**
     * 设置根view
     */

    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(inflater, getViewId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs again each time the view is created, so bound fields point at the current
        // root.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs on every onActivityCreated, so subclasses must guard one-time setup, as
        // BaseListFragment does with mIsCreate.
        init(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public View setContentView(LayoutInflater inflater, int layoutResID) {
        // The layout is inflated without a parent so it can be reused later; as a result its
        // root's layout_ attributes are not resolved against the container.
        if (mRootView == null)
            mRootView = inflater.inflate(layoutResID, null);
        // A reused root may still belong to its old container, and adding a view that has a parent
        // throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    public View getContentView() {
        return mRootView;
    }

    protected void finish() {
        mContext.finish();

    }

    protected void finishSimple() {
        mContext.finishSimple();
    }

    public void finishResult(Intent data) {
        mContext.finishResult(data);
    }

    public void finishResult() {
        mContext.finishResult();
    }

    public void startActivity(Bundle bundle, Class<?> cls) {
        mContext.startActivity(bundle, cls);
    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        // Uses the fragment's own startActivityForResult so the result arrives at this fragment's
        // onActivityResult; only the animation goes through the host.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void showToast(int stringId) {
        showToast(getString(stringId));

    }

    public void showToast(final Object message) {
        mContext.showToast(message);
    }

    /**
     * 里面添加检查，实现fragment的返回键功能
     *
     * @return true 则代表执行自己的返回逻辑，false则代表执行activity的返回逻辑
     */
    protected boolean onBackKeyPressed() {
        return false;
    }

}
