/*
 * Feeds a RecyclerView with goods-list entries, each shown as one image. RecyclerView calls
 * onCreateViewHolder to inflate item_recommend_item and have VH bind its image view. It then calls
 * onBindViewHolder for each position, which loads that entry's images value with Glide and
 * attaches a click handler. The context, data list and click listener come from the base adapter.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.LocalIndexBean;
import com.norvitro.weshare.common.BaseAdapter;

public class RecommendInnerItemAdapter extends BaseAdapter<LocalIndexBean.DataBean.CategoryBean.GoodsListBean, RecommendInnerItemAdapter.VH> {

    public RecommendInnerItemAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Glide.with(mContext).load(mDatas.get(position).getImages()).into(holder.ivGoodsPic);
        holder.itemView.setOnClickListener(v -> {
            if(mOnItemDataClickListener!=null) {
                mOnItemDataClickListener.onItemViewClick(v, position, mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is null, so RecyclerView binds no rows and mDatas.get is never
        // reached on a null list.
        return mDatas == null?0:mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
