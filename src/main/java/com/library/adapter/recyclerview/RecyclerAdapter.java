/*
 * Each holder's row is inflated with the shared layout and gets one click listener. That listener
 * reads the holder's current position when tapped. BaseViewHolder.build fills the row on every
 * bind. The list is only referenced, so callers must send the usual notify calls after changing
 * it.
 */
package com.library.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list kept by reference, with one row layout. Subclasses make the
 * holder; a row tap reaches the OnItemListener with the row's position.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private List<T> mData;
    private int mLayoutId;
    private OnItemListener mOnItemListener;

    public RecyclerAdapter(List<T> data, int layoutId) {
        mData = data;
        mLayoutId = layoutId;
    }

    /**
     * viewType is passed through, but getItemViewType is not overridden, so it is always 0 here.
     */
    public abstract BaseViewHolder holder(View v, int viewType);

    /**
     * Can be set at any time, since taps read the field when they happen. A null listener ignores
     * taps.
     */
    public void setOnItemClickListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        final BaseViewHolder<T> holder = holder(view, viewType);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so moves after binding still
                // give the right item. NO_POSITION, seen during a removal, is dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemListener.onItem(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // A null list gives a count of 0, so this is not called then.
        holder.build(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
