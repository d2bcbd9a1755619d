/*
 * Shows child categories from ChildCatBean as a RecyclerView grid of item_child_3 cells, each with
 * a name and an image loaded by Glide. Taps are passed to BaseAdapter's optional item click
 * listener along with the row position. setPos stores a position and asks for all rows to be
 * rebound.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.ChildCatBean;
import com.norvitro.weshare.common.BaseAdapter;

public class ChildAdapter extends BaseAdapter<ChildCatBean.DataBean, ChildAdapter.VH> {
    private int pos = 0;

    public ChildAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_child_3, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.text.setText(mDatas.get(position).getName());
        // centerCrop scales the image to fill the ImageView and trims the overflow. Glide loads it
        // asynchronously into the recycled view.
        Glide.with(mContext).load(mDatas.get(position).getImage_url()).centerCrop().into(holder.image);
        // A new listener is set on every bind, so a recycled view always reports the position it
        // was last bound to. The listener is checked at click time, so it may be set after
        // binding.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemViewClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setPos(int pos) {
        this.pos = pos;
        // notifyDataSetChanged rebinds every visible row rather than only the old and new
        // positions.
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.text)
        TextView text;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
