/*
 * Lists usable coupons with checkboxes and lets the user select at most one. Binding copies each
 * item's checked flag into its row. A row click clears all flags, toggles the tapped coupon,
 * reports it or null to the listener, then redraws every row. The flags stored in the data items
 * are the shared state that outlives row recycling.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.CanUseCouponBean;
import com.norvitro.weshare.common.BaseAdapter;

public class SelectCouponsAdapter extends BaseAdapter<CanUseCouponBean.DataBean.ListBean, SelectCouponsAdapter.VH> {
    private int pos = 0;

    public SelectCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_select_coupons, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The box is set in both branches because a recycled holder keeps the previous row's
        // checked state.
        if (mDatas.get(position).isChecked()){
            holder.mCheckedCb.setChecked(true);
        }else {
            holder.mCheckedCb.setChecked(false);
        }

        holder.tvCouponsMoney.setText("￥" + mDatas.get(position).getReduce());
        holder.tvCouponsContent.setText(mDatas.get(position).getName());
        holder.tvCouponsCondition.setText(mDatas.get(position).getExpression1()+mDatas.get(position).getExpression2());
        // The time text is a fixed label, then the start and end times joined by a hyphen.
        holder.tvCouponsTime.setText("有效期 "+mDatas.get(position).getStime()+"-"+mDatas.get(position).getEtime());

        holder.itemView.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null){
                // init clears only the data flags; the tapped box still shows its old state, so
                // the toggle flips what the user saw. Example: coupon 2 is checked and the user
                // taps coupon 3: flags are cleared, box 3 goes true, and item 3 is checked and
                // sent on. Tapping coupon 2 instead turns its box false and sends null.
                init();
                holder.mCheckedCb.setChecked(!holder.mCheckedCb.isChecked());
                mDatas.get(position).setChecked(holder.mCheckedCb.isChecked());
                if (holder.mCheckedCb.isChecked()){
                    mOnItemDataClickListener.onItemViewClick(v,position,mDatas.get(position));
                }else {
                    mOnItemDataClickListener.onItemViewClick(v,position,null);
                }
                // Rebinding every row makes the other checkboxes show their cleared flags.
                notifyDataSetChanged();
            }
        });

    }

    private void init(){
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coupons_money)
        TextView tvCouponsMoney;
        @BindView(R.id.tv_coupons_content)
        TextView tvCouponsContent;
        @BindView(R.id.ll_coupons)
        LinearLayout llCoupons;
        @BindView(R.id.tv_coupons_condition)
        TextView tvCouponsCondition;
        @BindView(R.id.tv_coupons_time)
        TextView tvCouponsTime;
        @BindView(R.id.mCheckedCb)
        CheckBox mCheckedCb;
        @BindView(R.id.rl_coupons)
        RelativeLayout rlCoupons;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

}
