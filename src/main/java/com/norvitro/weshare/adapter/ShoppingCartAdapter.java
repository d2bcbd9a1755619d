/*
 * Binds each cart entry and writes the user's changes back into the same bean before posting them
 * on the default EventBus. Checked state and quantity live in the beans in mDatas. So a rebind
 * after scrolling shows what the user chose, and any code that reads the list sees the current
 * selection.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.ShoppingCartListBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.event.SetCartNums;
import com.norvitro.weshare.event.UpdateTotalPriceEvent;
import com.norvitro.weshare.widget.NumberButtonExt;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart rows: a check box, the goods and a quantity button. Checking a row posts
 * UpdateTotalPriceEvent, changing the quantity posts SetCartNums.
 */
public class ShoppingCartAdapter extends BaseAdapter<ShoppingCartListBean.DataBean.ListBean, ShoppingCartAdapter.VH> {

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ShoppingCartListBean.DataBean.ListBean data = mDatas.get(position);
        holder.checkbox.setChecked(data.isChecked());
        Glide.with(mContext).load(data.getImage_url()).centerCrop().into(holder.ivGoods);
        holder.tvGoodsName.setText(data.getName());
        holder.tvSpes.setText(data.getSpes_desc());
        holder.tvPrice.setText("￥" + data.getPrice());
        // Stock is set as the inventory before the current number; setInventory returns the
        // widget, so the calls chain.
        holder.numberButton.setInventory(data.getStock()).setCurrentNumber(data.getNums());
        holder.checkbox.setOnClickListener(v -> {
            // Read after the click has toggled the box, so the bean gets the new state.
            data.setChecked(holder.checkbox.isChecked());
            EventBus.getDefault().post(new UpdateTotalPriceEvent());
        });
        holder.numberButton.setViewClick(v -> {
            // The bean is updated first so that the posted count and later rebinds agree. For
            // example, a quantity of 3 is sent with the row id as the string "3".
            data.setNums(holder.numberButton.getNumber());
            EventBus.getDefault().post(new SetCartNums(data.getId(), data.getNums() + ""));
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvSpes;
        TextView tvPrice;
        NumberButtonExt numberButton;

        public VH(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvSpes = itemView.findViewById(R.id.tv_spes);
            tvPrice = itemView.findViewById(R.id.tv_price);
            numberButton = itemView.findViewById(R.id.number_button);
        }
    }
}
