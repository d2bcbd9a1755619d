/*
 * Binds sign-in records, one row of memo and time per SignInBean list entry, using BaseAdapter's
 * list and context; there is no click handling. The ViewHolder is declared before the adapter
 * methods but is used the same way as in the other adapters.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.SignInBean;
import com.norvitro.weshare.common.BaseAdapter;

/**
 * Sign-in records: memo and time.
 */
public class SignInAdapter extends BaseAdapter<SignInBean.DataBean.ListBean, SignInAdapter.VH> {

    public SignInAdapter(Context context) {
        super(context);
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tvMemo;
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvMemo = itemView.findViewById(R.id.tv_memo);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_sign_in, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Both fields come straight from the bean with no formatting.
        holder.tvMemo.setText(mDatas.get(position).getMemo());
        holder.tvTime.setText(mDatas.get(position).getCtime());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}
