/*
 * Renders a list of OrderListDto records using the item_my_order row layout. holder supplies a
 * Viewholder for each row view. Its build turns one record into display text: order number, star
 * rating, creation time, amount with a yuan sign, and payment state.
 */
package com.first.lawyer.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.first.lawyer.R;
import com.first.lawyer.dto.OrderListDto;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class MyOrderAdapter extends RecyclerAdapter<OrderListDto> {

    public MyOrderAdapter(List<OrderListDto> datas) {
        super(datas, R.layout.item_my_order);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new Viewholder(view);
    }

    class Viewholder extends BaseViewHolder<OrderListDto> {

        @BindView(R.id.tv_order_bn)
        TextView tvOrderbn;
        @BindView(R.id.tv_evaluate_rate)
        TextView tvEvaluateRate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        public Viewholder(View view) {
            super(view);
        }

        @Override
        public void build(OrderListDto data, int position) {
            tvOrderbn.setText("订单编号：" + data.getBn());
            tvEvaluateRate.setText("评价：" + data.getEvaluateRate()+"星");
            tvTime.setText(data.getCreateTime());
            // The amount is concatenated as the getter returns it, so decimal places and rounding
            // come from OrderListDto.
            tvAmount.setText("¥" + data.getPayAmount());
            // Only status 1 shows 未支付 (unpaid); every other value, including 0, shows 已支付 (paid).
            tvPayType.setText(data.getPayStatus() == 1 ? "未支付" : "已支付");
        }
    }

}
