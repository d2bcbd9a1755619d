/*
 * Subclasses bind rows from mDatas and call either listener from their view holders.
 */
package com.norvitro.weshare.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, with a position click listener and a data click listener
 * that subclasses fire from their rows.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Starts as an empty list, so the adapter can be read before setData is ever called.
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * Both listeners stay null until set, so subclasses must check before calling them.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemDataClickListener<T> mOnItemDataClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list reference as is, without copying, and redraws every row. Later changes
     * to that list show only after another notify.
     */
    public void setData(List<T> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setmOnItemDataClickListener(OnItemDataClickListener<T> listener) {
        mOnItemDataClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemViewClick(View view, int position);
    }

    /**
     * Also passes the row's item, so listeners such as AddressActivity's need no access to the
     * list.
     */
    public interface OnItemDataClickListener<T> {
        void onItemViewClick(View view, int position, T data);
    }
}
