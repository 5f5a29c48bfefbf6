/*
 * Binds only the title of each KnowMoreDto to its row. Taps arrive through RecyclerAdapter's
 * OnItemListener with the row position, so the caller looks the item up in its own list.
 */
package com.first.lawyer.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.first.lawyer.R;
import com.first.lawyer.dto.KnowMoreDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 了解更多: one news title per row.
 */
public class KnowMoreAdapter extends RecyclerAdapter<KnowMoreDto> {

    public KnowMoreAdapter(List<KnowMoreDto> models) {
        super(models, R.layout.item_know_more);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new Viewholder(v);
    }

    class Viewholder extends BaseViewHolder<KnowMoreDto> {
        TextView tvTitle;

        public Viewholder(View itemView) {
            super(itemView);
            // Found once per holder, so build only sets text.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void build(KnowMoreDto data, int position) {
            // A null title leaves the row blank.
            tvTitle.setText(data.getTitle());
        }
    }
}
