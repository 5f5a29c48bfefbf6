package com.library.widget.alertview;

public interface OnItemClickListener {
    /**
     * o is the AlertView; position is the index of the picked entry, -1 for cancel.
     */
    void onItemClick(Object o, int position);
}
