/*
 * Fills the service guarantee rows from GoodsDetailBean ServiceBean entries, using BaseAdapter's
 * list and context; the rows take no clicks.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.GoodsDetailBean;
import com.norvitro.weshare.common.BaseAdapter;

/**
 * Lists the goods' service guarantees: a name and its description per row.
 */
public class ItemPledgeDialogAdapter extends BaseAdapter<GoodsDetailBean.DataBean.ServiceBean, ItemPledgeDialogAdapter.VH> {

    public ItemPledgeDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_pledge_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Both strings come from the same entry at position; a null name or desc leaves that
        // TextView empty.
        holder.tvName.setText(mDatas.get(position).getName());
        holder.tvDesc.setText(mDatas.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so the dialog can show before the services are set.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
