/*
 * Supplies full-size, center-cropped image pages to a banner from a list of items of any type T.
 * Each item is handed to Glide as the load source. Each holder wraps one ImageView built in code
 * rather than inflated from a layout.
 */
package com.norvitro.weshare.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter<T> extends BannerAdapter<T, GoodsBannerAdapter.GoodsBannerHolder> {

    public GoodsBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public GoodsBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new GoodsBannerHolder(imageView);
    }

    @Override
    public void onBindView(GoodsBannerHolder holder, T data, int position, int size) {
        // The item is passed to load as it is, so T must be something Glide can load, such as a
        // URL string.
        Glide.with(holder.imageView).load(data).into(holder.imageView);
    }

    static class GoodsBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GoodsBannerHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder always passes an ImageView as the holder's
            // root view.
            imageView = (ImageView) view;
        }
    }
}
