/*
 * Renders the coupon center list: one item_coupons_center row per data entry, with marks and an
 * action label chosen from the coupon's status and claim flag. onBindViewHolder sets visibility
 * first, then fills in the name, description and deadline texts. It wires the action label, not
 * the whole row, to the base adapter's item listener. setPos records a position and forces a full
 * rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.CouponCenterBean;
import com.norvitro.weshare.common.BaseAdapter;

/*
 * 领券中心适配器
 * */
public class CouponsCenterAdapter extends BaseAdapter<CouponCenterBean.DataBean,CouponsCenterAdapter.VH> {

    /**
     * The position recorded by setPos; it starts at 0.
     */
    private int pos = 0;
    public CouponsCenterAdapter(Context context){
        super(context);
    }
        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            VH vh = new VH(LayoutInflater.from(mContext).inflate(R.layout.item_coupons_center, viewGroup,false));
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            // Status 1 first shows the action label, which the claim state below may hide again.
            if (mDatas.get(i).getStatus() == 1) {
                vh.tvGoodsPattern.setVisibility(View.VISIBLE);
            }
            // The claim state runs after the status step and wins: 1 shows the used mark and hides
            // the action label, 0 does the reverse. An invalid coupon (status 2) shows only its mark.
            vh.ivCouponsInvalid.setVisibility(mDatas.get(i).getStatus() == 2 ? View.VISIBLE : View.GONE);
            // A status other than 2 whose hasGet is neither 0 nor 1 leaves the used mark as this
            // recycled holder last had it. The action label then stays visible only if status 1
            // showed it or an earlier bind left it visible.
            if (mDatas.get(i).getStatus() == 2) {
                vh.ivCouponsUse.setVisibility(View.GONE);
                vh.tvGoodsPattern.setVisibility(View.GONE);
            } else if (mDatas.get(i).getHasGet() == 1) {
                vh.ivCouponsUse.setVisibility(View.VISIBLE);
                vh.tvGoodsPattern.setVisibility(View.GONE);
            } else if (mDatas.get(i).getHasGet() == 0) {
                vh.ivCouponsUse.setVisibility(View.GONE);
                vh.tvGoodsPattern.setVisibility(View.VISIBLE);
            }
            // Both texts end with expression2 after a single space: the name plus the condition
            // here, and expression1 plus the condition on the next line.
            vh.tvContent.setText(mDatas.get(i).getName()+" "+mDatas.get(i).getExpression2());
            vh.tvCouponsDes.setText(mDatas.get(i).getExpression1()+" "+mDatas.get(i).getExpression2());
            // The end time is shown unformatted, followed by the claim-deadline suffix.
            vh.tvTime.setText(mDatas.get(i).getEtime()+"前可领取");
            // Only the action label is clickable, and a GONE view receives no taps. Claimed and
            // invalid coupons therefore send no click. The handler looks up the item by the
            // bind-time position.
            vh.tvGoodsPattern.setOnClickListener(view -> {
                if(mOnItemDataClickListener != null) {
                    mOnItemDataClickListener.onItemViewClick(view,i,mDatas.get(i));
                }
            });

        }

        @Override
        public int getItemCount() {
            // Zero rows are reported when no list has been set.
            return  mDatas==null?0 :mDatas.size();
        }

    public  void setPos(int pos){
        this.pos = pos;
        // Every row is rebound, which redraws all the marks.
        notifyDataSetChanged();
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

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
}
