/*
 * RecyclerView adapter that shows a list of MessagelistDto items using the item_message layout.
 * RecyclerAdapter calls holder to create one Viewholder per row view. It then calls build for each
 * position, which fills the avatar, title, time and content from that position's DTO.
 */
package com.first.lawyer.ui.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.dto.MessagelistDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class MessageAdapter extends RecyclerAdapter<MessagelistDto> {

    public MessageAdapter(List<MessagelistDto> models) {
        super(models, R.layout.item_message);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        // viewType is ignored, so every row uses the same holder class and layout.
        return new Viewholder(v);
    }

    class Viewholder extends BaseViewHolder<MessagelistDto> {

        @BindView(R.id.iv)
        CircleImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Viewholder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MessagelistDto data, int position) {
            // The image address from the DTO is loaded into the round view, with R.mipmap.logo
            // passed as the third argument to that load.
            GlideUtil.loadPicture(data.getImage(), iv, R.mipmap.logo);
            tvTitle.setText(data.getTittle());
            tvTime.setText(data.getCreateTime());
            tvContent.setText(data.getContent());
        }
    }

}
