// Stand-in for flowlayout (com.zhy.view.flowlayout): a FlowLayout of tags that toggle selected on a tap and
// report the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> tagAdapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = tagView(adapter, i);
            int position = i;
            view.setOnClickListener(v -> toggle(position, v));
            addView(view);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void toggle(int position, View view) {
        // Any number of tags can be selected in this stub, while the library's TagFlowLayout can
        // cap the selection through max_select or setMaxSelectCount.
        if (selected.remove(position)) {
            view.setSelected(false);
            tagAdapter.unSelected(position, view);
        } else {
            selected.add(position);
            view.setSelected(true);
            tagAdapter.onSelected(position, view);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
