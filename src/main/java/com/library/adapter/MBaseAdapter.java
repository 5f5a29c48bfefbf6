/*
 * Subclasses give a layout and two hooks. newView runs once for each freshly inflated row, and
 * holderView runs on every getView to fill the row with its item. Recycled rows skip newView, so
 * one-time row setup belongs in newView and per-item data in holderView.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list kept by reference. A new row is inflated from layoutRes and passed
 * to newView once; holderView fills every row shown.
 */
public abstract class MBaseAdapter extends BaseAdapter {
    protected Context mContext;
    private List<?> mData;
    private int mLayoutRes;

    public MBaseAdapter(Context context, List<?> data, int layoutRes) {
        mContext = context;
        mData = data;
        mLayoutRes = layoutRes;
    }

    /**
     * Replaces only the list reference, so the caller must call notifyDataSetChanged to redraw.
     */
    public void setmData(List<?> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so the position must lie within it.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent supplies layout params but the row is not attached here; the ListView
            // attaches it.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, Object object, int position);
}
