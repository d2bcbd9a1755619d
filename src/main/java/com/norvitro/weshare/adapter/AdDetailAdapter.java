/*
 * Lists ad balance log entries of type AdBalanceLogBean.DataBean.ListBean in a RecyclerView with
 * item_ad_detail rows. The data list and context come from BaseAdapter. Each bind copies the
 * remark, creation time, money and balance strings of its position into the views that the
 * holder's constructor bound once.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.AdBalanceLogBean;
import com.norvitro.weshare.common.BaseAdapter;

public class AdDetailAdapter extends BaseAdapter<AdBalanceLogBean.DataBean.ListBean, AdDetailAdapter.VH> {
    public AdDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_ad_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        holder.tvJinyuanAction.setText(mDatas.get(position).getRemark());
        holder.tvTime.setText(mDatas.get(position).getCreate_time());
        // Money is shown exactly as received, without the "+" prefix that AccountDetailAdapter
        // adds for positive amounts, so no number parsing happens here.
        holder.tvJinyuanIncome.setText(mDatas.get(position).getMoney());
        holder.tv_jinyuan_balance.setText(mDatas.get(position).getBalance());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jinyuan_action)
        TextView tvJinyuanAction;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jinyuan_income)
        TextView tvJinyuanIncome;
        @BindView(R.id.tv_jinyuan_balance)
        TextView tv_jinyuan_balance;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
