/*
 * Shows user reviews in a RecyclerView. Each item_appraise row carries an avatar, a star score,
 * the posting time, the text, an image grid and a nested list of replies. onBindViewHolder fills
 * these from the inherited data list, building a fresh grid adapter on every bind and a fresh
 * ChildEvaluationAdapter when there are replies. Tapping a grid image opens TaskBigImgActivity
 * with the whole image list and the tapped index. stampToDate turns the stored second-based times
 * into display text.
 */
package com.norvitro.weshare.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.EvaluationBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.mine.TaskBigImgActivity;
import com.norvitro.weshare.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EvaluationAdapter extends BaseAdapter<EvaluationBean.DataBean.ListBean,EvaluationAdapter.VH> {

    public EvaluationAdapter(Context context){
        super(context);
    }
        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            VH vh = new VH(LayoutInflater.from(mContext).inflate(R.layout.item_appraise, viewGroup,false));
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int i) {
            // A null or empty avatar URL skips the Glide load and clears the row's image.
            if (!TextUtils.isEmpty(mDatas.get(i).getUser().getAvatar())) {
                Glide.with(mContext).load(mDatas.get(i).getUser().getAvatar()).centerCrop().into(vh.ivAvater);
            } else {
                Glide.with(mContext).clear(vh.ivAvater);
            }
            vh.niceRatingBar.setRating(mDatas.get(i).getScore());//评分系统
            // ctime is in seconds; stampToDate scales it to milliseconds before formatting.
            vh.tvTime.setText(stampToDate(mDatas.get(i).getCtime()));
            vh.tvComment.setText(mDatas.get(i).getContent());
            {//图片九宫格
                // A new grid adapter is set on every bind. It loads each URL through Glide and
                // routes taps to viewPluImg with the full list and the tapped index.
                vh.nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String s) {
                        Glide.with(context).load(s).into(imageView);
                    }

                    @Override
                    protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                        // The list from the click callback is passed on as an ArrayList, because
                        // the string-list intent extra takes that type.
                        viewPluImg((ArrayList<String>) list, index);
                    }
                });
                vh.nineGridImageView.setImagesData(mDatas.get(i).getImages_url());
            }

            // Nested replies get their own vertical list and adapter, and only when the child list
            // is non-empty; otherwise the row's list is emptied.
            if (mDatas.get(i).getChild() != null && mDatas.get(i).getChild().size() > 0) {
                // Each bind attaches a new layout manager and a new child adapter, so a recycled
                // holder never keeps the replies of its previous review.
                vh.rv_child_comment.setLayoutManager(new LinearLayoutManager(mContext));
                ChildEvaluationAdapter childEvaluationAdapter = new ChildEvaluationAdapter(mContext);
                childEvaluationAdapter.setData(mDatas.get(i).getChild());
                vh.rv_child_comment.setAdapter(childEvaluationAdapter);
            } else {
                vh.rv_child_comment.setAdapter(null);
            }
        }

        @Override
        public int getItemCount() {
            // The data list must be set before the RecyclerView asks for a count, because mDatas
            // is read here without a null check.
            return  mDatas.size();
        }

        public static class VH extends RecyclerView.ViewHolder {

            @BindView(R.id.iv_avater)
            RoundImageView ivAvater;
            @BindView(R.id.niceRatingBar)
            NiceRatingBar niceRatingBar;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.nineGridImageView)
            NineGridImageView nineGridImageView;
            @BindView(R.id.rv_child_comment)
            RecyclerView rv_child_comment;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
   /* 查看大图*/
    private void viewPluImg(ArrayList<String> photos, int index) {
        // Launches the image viewer with the photo paths under "paths" and the starting index
        // under "position".
        Intent intentPic = new Intent(mContext, TaskBigImgActivity.class);
        intentPic.putStringArrayListExtra("paths", photos);
        intentPic.putExtra("position", index);
        mContext.startActivity(intentPic);
    }


    public static String stampToDate(long s) {
        // A new formatter is created on each call; it has minute precision and uses the device's
        // default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Seconds times 1000 gives the Date's milliseconds: s = 90 becomes 90000 ms, 1 min 30 s
        // after the epoch. The pattern has no seconds field, so the 30 s are dropped.
        Date date = new Date(s * 1000);
        return simpleDateFormat.format(date);
    }
}
