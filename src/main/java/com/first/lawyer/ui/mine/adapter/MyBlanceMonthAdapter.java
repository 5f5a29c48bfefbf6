/*
 * Binds each monthly income entry to a row holding the month and the amount. The amount is shown
 * as received, with a plus sign in front and the unit after it. For example, "350.00" becomes
 * "+350.00 元". Taps reach the OnItemListener set on RecyclerAdapter.
 */
package com.first.lawyer.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.first.lawyer.R;
import com.first.lawyer.dto.AccountBlanceDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 账户余额: one row a month, the month and its income.
 */
public class MyBlanceMonthAdapter extends RecyclerAdapter<AccountBlanceDto.WalletLogListBean> {

    public MyBlanceMonthAdapter(List<AccountBlanceDto.WalletLogListBean> models) {
        super(models, R.layout.item_my_blance_month);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new Viewholder(v);
    }

    class Viewholder extends BaseViewHolder<AccountBlanceDto.WalletLogListBean> {
        TextView tvMonth;
        TextView tvAmount;

        public Viewholder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            // Both views are found once per holder and reused on every bind.
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
        }

        @Override
        public void build(AccountBlanceDto.WalletLogListBean data, int position) {
            tvMonth.setText(data.getCreateTime());
            // Plain string concatenation: a null amount shows "+null 元".
            tvAmount.setText("+" + data.getAmount() + " 元");
        }
    }
}
