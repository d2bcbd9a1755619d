/*
 * Binds each shipping address to a two-line row and passes taps to the listener kept by
 * BaseAdapter. mDatas, mContext and mOnItemDataClickListener come from that base class. The list
 * may be set before or after the adapter is attached, because getItemCount treats null as empty.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.UserShipBean;
import com.norvitro.weshare.common.BaseAdapter;

/**
 * Shipping addresses; a row tap reports the address to the data click listener.
 */
public class AddressAdapter extends BaseAdapter<UserShipBean.DataBean, AddressAdapter.VH> {

    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UserShipBean.DataBean data = mDatas.get(position);
        // The name and mobile are joined by two spaces; the area and street address are joined by
        // one.
        holder.tvName.setText(data.getName() + "  " + data.getMobile());
        holder.tvAddress.setText(data.getArea() + " " + data.getAddress());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets clicks. With
            // none set, a tap does nothing.
            if (mOnItemDataClickListener != null) {
                mOnItemDataClickListener.onItemViewClick(v, position, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
