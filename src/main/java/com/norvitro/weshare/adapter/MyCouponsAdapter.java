/*
 * Shows a user's coupon list in a RecyclerView, with one inflated row per element of mDatas from
 * BaseAdapter. onBindViewHolder uses each coupon's is_used and status values to pick which of
 * three marker views to show. It fills three text lines from the coupon's name, expression and
 * expiry fields. Taps on the goods-pattern view go to the shared item click listener along with
 * the row position.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.UserCouponBean;
import com.norvitro.weshare.common.BaseAdapter;

public class MyCouponsAdapter extends BaseAdapter<UserCouponBean.DataBean.ListBean, MyCouponsAdapter.VH> {
    private int pos = 0;

    public MyCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_coupons, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
            // Visibility table: is_used 1 with status 1 shows only tvGoodsPattern; either is_used
            // value with status 2 shows only ivCouponsInvalid; is_used 2 with status 1 shows only
            // ivCouponsUse. Any other pair sets none of the three, so a recycled holder keeps
            // whatever the last row bound to it left.
            if (mDatas.get(position).getIs_used() == 1) {
                if (mDatas.get(position).getStatus() == 1) {
                    holder.ivCouponsInvalid.setVisibility(View.GONE);
                    holder.ivCouponsUse.setVisibility(View.GONE);
                    holder.tvGoodsPattern.setVisibility(View.VISIBLE);
                } else if (mDatas.get(position).getStatus() == 2) {
                    holder.ivCouponsInvalid.setVisibility(View.VISIBLE);
                    holder.ivCouponsUse.setVisibility(View.GONE);
                    holder.tvGoodsPattern.setVisibility(View.GONE);
                }
            } else if (mDatas.get(position).getIs_used() == 2) {
                if (mDatas.get(position).getStatus() == 1) {
                    holder.ivCouponsInvalid.setVisibility(View.GONE);
                    holder.ivCouponsUse.setVisibility(View.VISIBLE);
                    holder.tvGoodsPattern.setVisibility(View.GONE);
                } else if (mDatas.get(position).getStatus() == 2) {
                    holder.ivCouponsInvalid.setVisibility(View.VISIBLE);
                    holder.ivCouponsUse.setVisibility(View.GONE);
                    holder.tvGoodsPattern.setVisibility(View.GONE);
                }
            }

            // Both lines end with expression2 after a space; for example, name "A" and expression2
            // "B" give "A B".
            holder.tvContent.setText(mDatas.get(position).getName() + " " +  mDatas.get(position).getExpression2() );
            holder.tvCouponsDes.setText(mDatas.get(position).getExpression1()  + " " +mDatas.get(position).getExpression2());
            // The expiry string is shown unformatted, with a fixed suffix appended.
            holder.tvTime.setText(mDatas.get(position).getEtime()+"前使用");

        // A new listener is set on each bind and captures this bind's position; nothing is
        // reported while mOnItemClickListener is null.
        holder.tvGoodsPattern.setOnClickListener(view -> {
            if(mOnItemClickListener != null){
                //响应点击事件
                mOnItemClickListener.onItemViewClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupons_money)
        TextView tvCouponsMoney;
        @BindView(R.id.ll_coupons)
        LinearLayout llCoupons;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_coupons)
        RelativeLayout rlCoupons;
        @BindView(R.id.tv_coupons_des)
        TextView tvCouponsDes;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_goods_pattern)
        TextView tvGoodsPattern;
        @BindView(R.id.iv_coupons_use)
        ImageView ivCouponsUse;
        @BindView(R.id.iv_coupons_invalid)
        ImageView ivCouponsInvalid;

        public VH(View itemView) {
            super(itemView);
            // Fills the @BindView fields through MyCouponsAdapter$VH_ViewBinding, so they are
            // non-null from here on.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stores pos and forces every visible row to rebind.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }
}
