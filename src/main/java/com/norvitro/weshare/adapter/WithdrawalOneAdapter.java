/*
 * Shows the new-user withdrawal amounts as selectable cells and highlights the cell at the stored
 * position pos. Each cell shows its amount and a label chosen by position. A tap shows a toast
 * when the item's getIscash equals its getNum. Otherwise the tap hands the position and item to
 * the data click listener. The caller moves the selection with setPos, which redraws every row.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.CashConfigBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.utils.ScreenUtil;

public class WithdrawalOneAdapter extends BaseAdapter<CashConfigBean.DataBean.ConfigBean.NewhandBean,WithdrawalOneAdapter.VH> {

    /**
     * Labels are picked by row position, so binding needs the list to hold no more than two items.
     */
    private String[] strings={"新人试提","新人首提"};
    /**
     * Starts at 0, so the first cell is highlighted and isSelect is true before any tap. Passing
     * -1 to setPos clears the highlight.
     */
    private int pos=0;

    public WithdrawalOneAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.adapter_gridview_withdrawal, viewGroup, false));
    }

    public boolean isSelect() {
        return pos!=-1;
    }

    @Override
    public void onBindViewHolder(@NonNull WithdrawalOneAdapter.VH vh, final int i) {
        if(i==pos) {
            vh.text1.setBackgroundResource(R.drawable.shape_rect_red);
        }else {
            vh.text1.setBackgroundResource(R.drawable.shape_rect_gray);
        }
        vh.text2.setText(strings[i]);
        // One of the two listeners below replaces this listener on every bind. A tap therefore
        // reaches either the toast or the data listener.
        vh.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemViewClick(v,i);
            }
        });
        // Example: with getIscash 1 and getNum 1 the cell only shows a toast. With getIscash 0 and
        // getNum 1 it reports the tap.
        if (mDatas.get(i).getIscash()==mDatas.get(i).getNum()) {
            vh.itemView.setOnClickListener(v -> {
                ToastUtils.showToast("新人试提已完成");
            });
        }else {
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemDataClickListener!=null){
                    mOnItemDataClickListener.onItemViewClick(v,i,mDatas.get(i));
                }
            });
        }
        vh.text1.setText(mDatas.get(i).getMoney()+"元");
    }
    private int px2dp(float value) {
        return ScreenUtil.px2dip(mContext,value);
    }
    public void setPos(int position){
        this.pos = position;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mDatas==null ? 0 : mDatas.size();
    }

    class VH extends RecyclerView.ViewHolder {
        //容器
        @BindView(R.id.options)
        RelativeLayout options;
        //金额数量
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
