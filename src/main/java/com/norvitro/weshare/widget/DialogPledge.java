/*
 * Shows a bottom popup listing a goods item's service guarantees. onCreate binds the close button,
 * the guarantees label and a vertical RecyclerView, whose adapter gets the service list passed to
 * the constructor. Close dismisses the popup, while the guarantees label has an empty click
 * handler.
 */
package com.norvitro.weshare.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.ItemPledgeDialogAdapter;
import com.norvitro.weshare.bean.GoodsDetailBean;

import java.util.List;

public class DialogPledge extends BottomPopupView {
    private final Context mContext;
    private List<GoodsDetailBean.DataBean.ServiceBean> services;
    private ItemPledgeDialogAdapter adapter;

    public DialogPledge(Context context, List<GoodsDetailBean.DataBean.ServiceBean> services) {
        super(context);
        this.mContext = context;
        this.services = services;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvGuarantees = findViewById(R.id.tv_guarantees);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ItemPledgeDialogAdapter(mContext);
        // The data is set before setAdapter, so the first layout pass already has the service
        // list.
        adapter.setData(services);
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        tvGuarantees.setOnClickListener(v -> {

        });
    }

    /**
     * This layout must contain iv_close, tv_guarantees and recyclerView, which onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        //绑定布局
        return R.layout.dialog_pledge;
    }
}
