/*
 * Shows a fixed set of four extension entries, each an icon and a label, taken by position from
 * two parallel arrays. Only the first label can change, through setVipString, which forces a full
 * rebind. Taps on a cell go to an optional listener along with the cell position.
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

public class MyExtensionAdapter extends RecyclerView.Adapter<MyExtensionAdapter.VH> {

    private int[] myExtensionIcon = new int[]{R.mipmap.crown, R.mipmap.horn_extension, R.mipmap.invitation, R.mipmap.wechat_tutor};
    /**
     * Declared before myExtensionName, so it is already set when that array's first element is
     * filled in.
     */
    private String vipString = "开通会员";
    private String[] myExtensionName = new String[]{vipString, "邀请推广", "我的邀请", "我的导师"};
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public interface OnItemClickListener{
        void onItemClick(View view, int pos);
    }


    public MyExtensionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.gird_item_my_extension, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.text.setText(myExtensionName[position]);
        Glide.with(mContext).load(myExtensionIcon[position]).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    public void setVipString(String vipString){
        // Only the array slot changes; the vipString field keeps its original value.
        myExtensionName[0] = vipString;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The icon array fixes the count at four, so myExtensionName must have at least as many
        // entries or binding a cell indexes past its end.
        return myExtensionIcon.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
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
