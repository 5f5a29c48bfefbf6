package com.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout around one list that also answers a pull up at the end of the list. Pull
 * down calls onPullDownToRefresh, pull up onPullUpToRefresh, each only when the direction allows
 * it. Both show the spinner; isRefreshing stays true until setRefreshing(false).
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private OnRefreshListener mListener;
    private RefreshLayoutDirection mDirection = RefreshLayoutDirection.BOTH;
    private final int mTouchSlop;
    private float mDownY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        mDirection = direction;
        // Pull down is SwipeRefreshLayout's own gesture, off for BOTTOM.
        setEnabled(direction != RefreshLayoutDirection.BOTTOM);
    }

    /**
     * A pull down is reported as soon as SwipeRefreshLayout takes it (it would tell its own listener
     * only once the spinner has settled); a pull up when the finger lifts above where it went down.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        boolean refreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!refreshing && isRefreshing()) {
            if (mListener != null) {
                mListener.onPullDownToRefresh();
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY - ev.getY() > mTouchSlop && canPullUp()) {
            setRefreshing(true);
            mListener.onPullUpToRefresh();
        }
        return handled;
    }

    /**
     * The list is the last child (SwipeRefreshLayout adds its spinner first); it must be at its end.
     */
    private boolean canPullUp() {
        View list = getChildAt(getChildCount() - 1);
        return mListener != null && mDirection != RefreshLayoutDirection.TOP && !isRefreshing()
                && list != null && !list.canScrollVertically(1);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
