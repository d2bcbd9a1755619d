/*
 * Binds one group order per row: order number, status, and the image, name, count and amount of
 * the order's first item. The status text decides which of the two action buttons show and what
 * they say. Both buttons share one listener that passes the view, position and order bean to the
 * BaseAdapter listener.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.OrderBean;
import com.norvitro.weshare.common.BaseAdapter;

/**
 * Lists group orders with their first item. The two row buttons are labelled by the status text
 * and both go to the data click listener, which tells them apart by view id.
 */
public class GroupOrderAdapter extends BaseAdapter<OrderBean.DataBean.ListBean, GroupOrderAdapter.VH> {

    public GroupOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_group_order, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        OrderBean.DataBean.ListBean data = mDatas.get(position);
        // The prefix reads "Order number:".
        holder.tvOrderId.setText("订单号：" + data.getOrder_id());
        holder.tvStatus.setText(data.getStatus_text());
        // Needs at least one item; an empty items list makes get(0) throw.
        OrderBean.DataBean.ListBean.ItemsBean item = data.getItems().get(0);
        Glide.with(mContext).load(item.getImage_url()).centerCrop().into(holder.ivGoods);
        holder.tvGoodsName.setText(item.getName());
        holder.tvGoodsNum.setText("x" + item.getNums());
        holder.tvAmount.setText("￥" + item.getAmount());
        // Both buttons are made visible first because a recycled holder may still have them GONE
        // from an earlier row.
        holder.tvLogistics.setVisibility(View.VISIBLE);
        holder.tvReceiving.setVisibility(View.VISIBLE);
        // Awaiting payment shows cancel and pay. Awaiting review shows after-sale and review.
        // Awaiting receipt, group-buy in progress, awaiting shipment and after-sale show only the
        // left button as view order. Any other status hides both buttons.
        switch (data.getStatus_text()) {
            case "待付款":
                holder.tvLogistics.setText("取消订单");
                holder.tvReceiving.setText("去付款");
                break;
            case "待评价":
                holder.tvLogistics.setText("申请售后");
                holder.tvReceiving.setText("去评价");
                break;
            case "待收货":
            case "团抢中":
            case "待发货":
            case "售后":
                holder.tvLogistics.setText("查看订单");
                holder.tvReceiving.setVisibility(View.GONE);
                break;
            default:
                holder.tvLogistics.setVisibility(View.GONE);
                holder.tvReceiving.setVisibility(View.GONE);
                break;
        }
        // Position and data are captured when the row is bound, not when it is tapped.
        View.OnClickListener click = v -> {
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemViewClick(v, position, data);
            }
        };
        holder.tvLogistics.setOnClickListener(click);
        holder.tvReceiving.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tvOrderId;
        TextView tvStatus;
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvAmount;
        TextView tvLogistics;
        TextView tvReceiving;

        public VH(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvLogistics = itemView.findViewById(R.id.tv_logistics);
            tvReceiving = itemView.findViewById(R.id.tv_receiving);
        }
    }
}
