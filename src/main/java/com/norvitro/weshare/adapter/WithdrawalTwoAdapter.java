/*
 * Shows the regular withdrawal amounts as selectable cells, each with an optional count of
 * withdrawals left. The last cell shows its amount prefixed with '>' unless setMoney supplied a
 * custom amount, which then replaces it. Selection starts empty and changes through setPos, and
 * both setters redraw all rows. A tap on a cell with no withdrawals left shows a toast. Any other
 * tap clears the custom amount and passes the position and item to the data click listener.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class WithdrawalTwoAdapter extends BaseAdapter<CashConfigBean.DataBean.ConfigBean.NormalBean,WithdrawalTwoAdapter.VH>{

    /**
     * Shared across binds and overwritten for each row, so it holds the value of the row bound
     * last. The value -1 marks a row whose getNum is not positive; such a row hides the count and
     * stays tappable.
     */
    int residueNumber = -1;
    private String[] strings={"0.5元","50元"};
    /**
     * -1 means no cell is highlighted, so isSelect is false until setPos receives a real position.
     */
    private int pos=-1;
    private String money;

    public WithdrawalTwoAdapter(Context context) {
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
    public void onBindViewHolder(@NonNull WithdrawalTwoAdapter.VH vh, final int i) {

        vh.text2.setVisibility(View.GONE);
        if(i==pos) {
            vh.text1.setBackgroundResource(R.drawable.shape_rect_red);
        }else {
            vh.text1.setBackgroundResource(R.drawable.shape_rect_gray);
        }
        // The last cell stands for an open-ended amount. Example: an item of 100 reads >100元, and
        // after setMoney("250") the cell reads 250元.
        if (i == mDatas.size()-1) {
            vh.text1.setText(">"+mDatas.get(i).getMoney()+"元");
            if(!TextUtils.isEmpty(money)) {
                vh.text1.setText(money+"元");
            }
        }else {
            vh.text1.setText(mDatas.get(i).getMoney()+"元");
        }
        if (mDatas.get(i).getNum()>0) {
            vh.text2.setVisibility(View.VISIBLE);
            // Example: getNum 3 and getIscash 1 give 2 left. If getIscash exceeds getNum the
            // result would be negative, so it is clamped to 0, which routes taps to the toast.
            residueNumber = mDatas.get(i).getNum()-mDatas.get(i).getIscash();
            if (residueNumber < 0) {
                residueNumber = 0;
            }
            vh.text2.setText( "剩余" + residueNumber + "次");
        }else {
            vh.text2.setVisibility(View.GONE);
            residueNumber = -1;
        }

        vh.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onItemViewClick(v,i);
            }
        });
        if (residueNumber == 0) {
            vh.itemView.setOnClickListener(v -> {
                ToastUtils.showToast("该金额提现次数已用完");
            });
        }else {
            vh.itemView.setOnClickListener(v -> {
                if (mOnItemDataClickListener!=null){
                    // Clearing money does not redraw the list, so the last cell keeps its text
                    // until the next rebind, such as after setPos.
                    money = "";
                    mOnItemDataClickListener.onItemViewClick(v,i,mDatas.get(i));

                }
            });

        }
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

    public void setMoney(String money) {
        this.money = money;
        notifyDataSetChanged();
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
