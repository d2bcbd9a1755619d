package com.norvitro.weshare.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.GoodsSku;
import com.norvitro.weshare.event.TagRefleshEvent;
import com.zhy.view.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One spec row of a goods popup: the spec name and its options as single-choice tags. The row at
 * position 0 gets a product id list that starts with the current product's id, so option i maps
 * to ids[i + 1]; other rows map option i to ids[i]. Choosing an option posts its product id as a
 * TagRefleshEvent; tapping the chosen option again clears the choice.
 */
public class SkuView extends LinearLayout {
    private TextView tvSkuName;
    private FlowLayout flowLayout;
    private List<Integer> ids;
    private int position;
    private int selected = -1;

    public SkuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sku_view, this);
        tvSkuName = findViewById(R.id.tv_sku_name);
        flowLayout = findViewById(R.id.flowLayout);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSkuData(GoodsSku sku, List<Integer> productIds) {
        ids = productIds;
        tvSkuName.setText(sku.getKey());
        for (int i = 0; i < sku.getNames().size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_tag, flowLayout, false);
            tag.setText(sku.getNames().get(i));
            int index = i;
            tag.setOnClickListener(v -> select(index));
            flowLayout.addView(tag);
        }
    }

    private void select(int index) {
        selected = selected == index ? -1 : index;
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            TextView tag = (TextView) flowLayout.getChildAt(i);
            tag.setTextColor(getResources().getColor(i == selected ? R.color.red : R.color.light_black));
            tag.setBackgroundResource(i == selected ? R.drawable.shape_rect_red : R.drawable.shape_rect_gray);
        }
        int idIndex = position == 0 ? selected + 1 : selected;
        if (!isSelectNone() && idIndex < ids.size()) {
            EventBus.getDefault().post(new TagRefleshEvent(ids.get(idIndex)));
        }
    }

    public int getCurrentId() {
        int idIndex = position == 0 ? selected + 1 : selected;
        return idIndex >= 0 && idIndex < ids.size() ? ids.get(idIndex) : ids.get(0);
    }

    public boolean isSelectNone() {
        return selected == -1;
    }

    /**
     * The product that the rows' choices name: the last row whose choice names a product other
     * than productId, else productId itself; -1 while any row has no selection.
     */
    public static int chosenProductId(List<SkuView> rows, int productId) {
        int chosen = productId;
        for (SkuView row : rows) {
            if (row.isSelectNone()) {
                return -1;
            }
            if (row.getCurrentId() != productId) {
                chosen = row.getCurrentId();
            }
        }
        return chosen;
    }
}
