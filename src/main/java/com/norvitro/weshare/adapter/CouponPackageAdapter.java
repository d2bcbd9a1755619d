/*
 * Shows coupon packages in a RecyclerView, one card per entry of the inherited data list.
 * onCreateViewHolder inflates item_coupon_package, and VH binds its views. onBindViewHolder then
 * loads the package image through Glide and fills in the title and price. Tapping a row hands its
 * position and data item to the listener set on the base adapter, if there is one.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.CouponBagBean;
import com.norvitro.weshare.common.BaseAdapter;

/*
 * 优惠券包专用的适配器
 * */
public class CouponPackageAdapter extends BaseAdapter<CouponBagBean.DataBean,CouponPackageAdapter.VH> {

    public CouponPackageAdapter(Context context){
        super(context);
    }
        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            VH vh = new VH(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_package, viewGroup,false));
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            // Glide cancels any pending load for this recycled view before it starts the new one.
            Glide.with(mContext).load(mDatas.get(i).getImage_url()).into(vh.ivCouponsPackage);
            vh.tvName.setText(mDatas.get(i).getTitle());
            vh.tvMoney.setText(mDatas.get(i).getPrice());
            // The listener captures the bind-time position i and reads the item only when the row
            // is tapped; if no listener is set, a tap does nothing.
            vh.itemView.setOnClickListener(view -> {
                if(mOnItemDataClickListener != null) {
                    mOnItemDataClickListener.onItemViewClick(view,i,mDatas.get(i));
                }
            });

        }

        @Override
        public int getItemCount() {
            // A list that was never set counts as zero rows instead of throwing.
            return  mDatas==null?0 :mDatas.size();
        }

        public static class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_coupons_package)
            ImageView ivCouponsPackage;
            @BindView(R.id.rl_detail)
            RelativeLayout rlDetail;
            @BindView(R.id.cardView)
            CardView cardView;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.tv_money_1)
            TextView tvMoney1;
            @BindView(R.id.tv_rush_purchase)
            TextView tvRushPurchase;
            @BindView(R.id.rl_class)
            LinearLayout rlClass;

            public VH(@NonNull View itemView) {
                super(itemView);
                // Fills the annotated fields through the matching binding class once per holder,
                // so the lookups are not repeated on every bind.
                ButterKnife.bind(this,itemView);
            }
        }
}
