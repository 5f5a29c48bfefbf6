/*
 * Binds each specialty's name and tick state to one text cell. A tap flips the tick on the item
 * itself, and selectNum keeps a running count. The count starts at 0 and only taps change it, so
 * the cap holds only when the items passed in start unticked.
 */
package com.first.lawyer.ui.auth.adapter;

import android.view.View;
import android.widget.TextView;

import com.first.lawyer.R;
import com.first.lawyer.dto.GoodAtDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 擅长领域: one specialty per cell. A tap ticks or unticks it; at most three can be ticked, since
 * saveAuths sends goodAt1 to goodAt3 only.
 */
public class GoodAtAdapter extends RecyclerAdapter<GoodAtDto> {
    /**
     * Running count of ticked items, changed only by the tap handler below.
     */
    public int selectNum = 0;

    public GoodAtAdapter(List<GoodAtDto> models) {
        super(models, R.layout.item_good_at);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new Viewholder(v);
    }

    class Viewholder extends BaseViewHolder<GoodAtDto> {
        TextView tvName;

        public Viewholder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void build(final GoodAtDto data, int position) {
            tvName.setText(data.getName());
            // The selected state sets the cell's look. It is set again on each bind, since cells
            // are reused for other items.
            tvName.setSelected(data.isSelect());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new tick is refused while 3 are ticked, but unticking is always allowed.
                    // For example, with selectNum 3 a tap on an unticked item does nothing.
                    if (!data.isSelect() && selectNum >= 3) {
                        return;
                    }
                    data.setSelect(!data.isSelect());
                    // Counts after the flip: becoming ticked adds 1 and becoming unticked
                    // subtracts 1, so 2 becomes 3 on a tick.
                    selectNum += data.isSelect() ? 1 : -1;
                    tvName.setSelected(data.isSelect());
                }
            });
        }
    }
}
