/*
 * Lists coupons a user can claim, binding one item_coupons row per entry of the inherited data
 * list. Each bind sets the claim label and the claimed mark from the hasGet flag, then fills in
 * the name, the joined condition text and the validity range. A row tap passes the position and
 * item to the base adapter's listener. setPos stores a position and redraws every row.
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
import com.norvitro.weshare.bean.CouponListBean;
import com.norvitro.weshare.common.BaseAdapter;

public class CouponsAdapter extends BaseAdapter<CouponListBean.DataBean,CouponsAdapter.VH> {

    /**
     * The position recorded by setPos; it starts at the first row.
     */
    private int pos = 0;
    public CouponsAdapter(Context context){
        super(context);
    }
        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            VH vh = new VH(LayoutInflater.from(mContext).inflate(R.layout.item_coupons, viewGroup,false));
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            // hasGet 0 shows the claim prompt with no mark, and 1 shows the claimed text with the
            // mark. Any other value leaves both views as the recycled holder last had them.
            if (mDatas.get(i).getHasGet() == 0) {
                vh.tvCouponsReceive.setText("立即领取");
                vh.iv_receive.setVisibility(View.GONE);
            } else if (mDatas.get(i).getHasGet() == 1) {
                vh.tvCouponsReceive.setText("已领取");
                vh.iv_receive.setVisibility(View.VISIBLE);
            }
            vh.tvCouponsContent.setText(mDatas.get(i).getName());
            // The two expression strings are joined with no separator, so any spacing must already
            // be in the data.
            vh.tvCouponsCondition.setText(mDatas.get(i).getExpression1()+mDatas.get(i).getExpression2());
            // Start and end times are shown exactly as received, joined by a hyphen: stime A and
            // etime B give "有效期 A-B".
            vh.tvCouponsTime.setText("有效期 "+mDatas.get(i).getStime()+"-"+mDatas.get(i).getEtime());
            // The click handler uses the position captured at bind time and fetches the item only
            // on tap.
            vh.itemView.setOnClickListener(view -> {
                if(mOnItemDataClickListener != null) {
                    mOnItemDataClickListener.onItemViewClick(view,i,mDatas.get(i));
                }
            });

        }

        @Override
        public int getItemCount() {
            return  mDatas==null?0 :mDatas.size();
        }

    public  void setPos(int pos){
        this.pos = pos;
        // Rebinds all rows, not just the old and new positions.
        notifyDataSetChanged();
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
            @BindView(R.id.tv_coupons_receive)
            TextView tvCouponsReceive;
            @BindView(R.id.rl_coupons)
            RelativeLayout rlCoupons;
            @BindView(R.id.iv_receive)
            ImageView iv_receive;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
}
