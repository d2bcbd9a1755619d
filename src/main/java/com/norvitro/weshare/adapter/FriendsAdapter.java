/*
 * Shows a list of people in a RecyclerView, each row with an avatar, a nickname and a member label
 * taken from the grade. Depending on the type string given at construction, a row also shows
 * either a first-entry date or a strip of up to three child avatars with a look-all link. Row data
 * comes from the inherited mDatas list. Clicks on the link go to mOnItemDataClickListener with the
 * row's bean.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.RecommendForAppBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.widget.RoundImageView;

import java.util.List;

public class FriendsAdapter extends BaseAdapter<RecommendForAppBean.DataBean.ListBean, FriendsAdapter.VH> {

    /**
     * Compared with equals on every bind, so it must be non-null; values other than "1" and "0"
     * leave visibility as it was inflated or as an earlier bind left it.
     */
    private String type;

    public FriendsAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avater)
        RoundImageView ivAvater;
        @BindView(R.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R.id.tv_identification)
        TextView tvIdentification;
        @BindView(R.id.ll_imgs)
        LinearLayout llImgs;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_look_all)
        TextView tvLookAll;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Recycled holders keep the image views added by earlier binds, so without this the
        // avatars of several rows would pile up in one strip.
        if (holder.llImgs.getChildCount() > 0) {
            holder.llImgs.removeAllViews();
        }

        Glide.with(mContext).load(mDatas.get(position).getAvatar()).into(holder.ivAvater);
        holder.tvPersonName.setText(mDatas.get(position).getNickname());
        // Grades 0 to 2 get the 普通用户 label; grade 3 and above gets VIP会员.
        if (mDatas.get(position).getGrade() < 3) {
            holder.tvIdentification.setText("普通用户");
        } else {
            holder.tvIdentification.setText("VIP会员");
        }

        if (type.equals("1")) {
            holder.tvTime.setText("首次进入时间：" + subString(mDatas.get(position).getCtime()));
            holder.tvLookAll.setVisibility(View.GONE);
            holder.llImgs.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.VISIBLE);
        } else if (type.equals("0")){
            holder.tvTime.setVisibility(View.GONE);
            holder.tvLookAll.setVisibility(View.VISIBLE);
            holder.llImgs.setVisibility(View.VISIBLE);
        }

        // The lambda captures the position at bind time and passes that row's bean to the
        // listener.
        holder.tvLookAll.setOnClickListener(v -> {
            if (mOnItemDataClickListener != null)
                mOnItemDataClickListener.onItemViewClick(v, position, mDatas.get(position));
        });

        if (mDatas.get(position).getChild() != null && mDatas.get(position).getChild().size() > 0) {
            List<RecommendForAppBean.DataBean.ListBean.ChildBean> childBeans = mDatas.get(position).getChild();

            // index counts only avatars actually added; children with an empty avatar are skipped
            // and not counted. For children with avatars a, empty, b, c, d, the images a, b and c
            // are added, and then index is 3, so d breaks out.
            int index = 0;
            for (int i = 0; i < childBeans.size(); i++) {
                if (index > 2) break;
                if (!TextUtils.isEmpty(childBeans.get(i).getAvatar())) {
                    ImageView imageView = new ImageView(mContext);
                    // These sizes and the end margin are raw pixels, not dp.
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(36, 36);
                    layoutParams.setMarginEnd(8);
                    imageView.setLayoutParams(layoutParams);

                    Glide.with(mContext).load(childBeans.get(i).getAvatar())
                            .centerCrop().into(imageView);
                    holder.llImgs.addView(imageView);
                    index++;
                }
            }
        }
    }

    /**
     * Returns the first 10 characters; the value must be at least 10 characters long, or substring
     * throws StringIndexOutOfBoundsException.
     */
    private String subString(String time){
        return time.substring(0, 10);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }
}
