/*
 * Shows the reply text, one row per EvaluationBean ChildBean, using the list and context held by
 * BaseAdapter; rows have no click handling.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.EvaluationBean;
import com.norvitro.weshare.common.BaseAdapter;

/**
 * Lists the replies under one comment.
 */
public class ChildEvaluationAdapter extends BaseAdapter<EvaluationBean.DataBean.ListBean.ChildBean, ChildEvaluationAdapter.VH> {

    public ChildEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_child_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // ChildBean carries only content, so this one string is the whole row.
        holder.tvContent.setText(mDatas.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the replies are
        // loaded.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tvContent;

        public VH(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
