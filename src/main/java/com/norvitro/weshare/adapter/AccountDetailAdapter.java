/*
 * Lists balance log entries from BalanceLogBean in a RecyclerView, one item_account_detail row per
 * entry. The data list and context come from BaseAdapter. Each bind writes the memo, time, money
 * and balance of its position into a holder whose views ButterKnife looked up once at creation.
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
import com.norvitro.weshare.bean.BalanceLogBean;
import com.norvitro.weshare.common.BaseAdapter;

public class AccountDetailAdapter extends BaseAdapter<BalanceLogBean.DataBean, AccountDetailAdapter.VH> {
    public AccountDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_account_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        holder.tvJinyuanAction.setText(mDatas.get(position).getMemo());
        holder.tvTime.setText(mDatas.get(position).getCtime());
        // The money string is parsed only to choose the sign prefix. "5.00" shows as "+5.00",
        // while "-3" and "0" show unchanged. A null or non-numeric string makes parseDouble throw
        // during binding.
        if (Double.parseDouble(mDatas.get(position).getMoney()) > 0) {
            holder.tvJinyuanIncome.setText("+" + mDatas.get(position).getMoney());
        } else {
            holder.tvJinyuanIncome.setText(mDatas.get(position).getMoney());
        }
        holder.tv_jinyuan_balance.setText(mDatas.get(position).getBalance());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is supplied.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jinyuan_action)
        TextView tvJinyuanAction;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jinyuan_income)
        TextView tvJinyuanIncome;
        /**
         * Bound to R.id.tv_jinyuan_balance, which receives the entry's balance text.
         */
        @BindView(R.id.tv_jinyuan_balance)
        TextView tv_jinyuan_balance;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
