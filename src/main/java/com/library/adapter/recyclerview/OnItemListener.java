package com.library.adapter.recyclerview;

import android.view.View;

public interface OnItemListener {
    /**
     * position indexes the adapter's list.
     */
    void onItem(View view, int position);
}
