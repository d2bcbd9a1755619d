/*
 * Lists VIP price tiers in a RecyclerView and splits the rows at the child_num threshold. Rows
 * before index child_num get the activated look and a visible check icon. Later rows get the
 * inactive look and pass their position to the item click listener. setChildNum does not refresh
 * the list, so it must run before rows bind or be followed by a refresh.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.VipCenterBean;
import com.norvitro.weshare.common.BaseAdapter;

public class VipAdapter extends BaseAdapter<VipCenterBean.DataBean.PriceBean, VipAdapter.VH> {
    /**
     * Number of leading rows drawn as activated. It defaults to 0, so every row of a non-empty
     * list is inactive until it is set.
     */
    private int child_num;
    public VipAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_vip,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final int i) {
        // Appending an empty string turns the price into text before setText.
        vh.tvVipMoney.setText(mDatas.get(i).getPrice()+"");
        // Example with child_num 2 and five items: positions 0 and 1 get the activated look, and 2
        // to 4 the inactive look. With two or fewer items this block is skipped and only the price
        // is set.
        if(mDatas.size()>child_num) {
            if (i < child_num) {
                vh.rlVip.setBackgroundResource(R.mipmap.activate_vip);
                vh.tvActivateVip.setBackgroundResource(R.mipmap.bt_activate_vip);
                vh.tvActivateVip.setText("已解封");
                vh.iv_active.setVisibility(View.VISIBLE);
            } else {
                vh.rlVip.setBackgroundResource(R.mipmap.be_activate_vip);
                vh.tvActivateVip.setBackgroundResource(R.mipmap.bt_be_activate_vip);
                vh.tvActivateVip.setText("去激活");
                vh.iv_active.setVisibility(View.GONE);
                vh.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemViewClick(v,i);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas==null ? 0 : mDatas.size();
    }

    public void setChildNum(int child_num) {
        this.child_num = child_num;
    }

    public  static class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_vip_money)
        TextView tvVipMoney;
        @BindView(R.id.tv_coupons_content)
        TextView tvCouponsContent;
        @BindView(R.id.ll_coupons)
        RelativeLayout llCoupons;
        @BindView(R.id.tv_coupons_condition)
        TextView tvCouponsCondition;
        @BindView(R.id.rl_vip)
        RelativeLayout rlVip;
        @BindView(R.id.tv_activate_vip)
        TextView tvActivateVip;
        @BindView(R.id.iv_active)
        ImageView iv_active;
        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
