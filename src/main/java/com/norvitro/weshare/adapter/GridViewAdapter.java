/*
 * Feeds a GridView of picked image paths, followed by an add-image placeholder cell that shows
 * only while fewer than three paths are held. Image cells load their path with Glide and show a
 * delete icon. A click on that icon reports the cell position to the registered
 * OnItemClickListener.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.utils.ScreenUtil;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    /**
     * 删除图片的监听器
     */
    protected OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    public GridViewAdapter(Context context,List<String> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Traced: a null list gives 1 cell (placeholder only); 2 paths give 3 cells (two images
        // plus the placeholder); 3 paths make size 4, which exceeds 3, so 3 cells are returned and
        // the placeholder disappears; 5 paths give 5 cells.
        int size = 1;
        if (mList != null) size = mList.size() + 1;
        if (size > 3) {
            return mList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no state from an
        // earlier cell has to be reset.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        ImageView imageView = view.findViewById(R.id.pic_iv);
        ImageView imageView_del = view.findViewById(R.id.pic_delete);

        // Positions at or beyond the list size are the placeholder cell; its delete icon keeps the
        // layout's default visibility.
        if (mList != null && position < mList.size()) {
            //绑定图片
            String filePath = mList.get(position);
            Glide.with(mContext).load(filePath).centerCrop().into(imageView);
            imageView_del.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.icon_image);
            imageView.setBackgroundResource(R.drawable.bg_image);
            // An 18dp inset on each side shrinks the add icon inside its background.
            imageView.setPadding(ScreenUtil.dip2px(mContext, 18f),
                    ScreenUtil.dip2px(mContext, 18f),
                    ScreenUtil.dip2px(mContext, 18f),
                    ScreenUtil.dip2px(mContext, 18f));
        }
        // For image cells the reported position equals the path's index in mList.
        imageView_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemViewClick(view,position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemViewClick(View v, int idx);
    }
}
