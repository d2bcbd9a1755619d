/*
 * Full-screen image viewer. It reads a list of image paths from the intent and builds one
 * ImageView per ViewPager page as each page is needed, loading it with Glide. Tapping any image
 * finishes the activity. The pager opens at the index passed as the position extra.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图: pages through "paths", opening at "position"; a tap closes it.
 */
public class TaskBigImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_big_img);
        // The adapter uses this list for both the page count and each page's source, so the caller
        // must supply the paths extra.
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object for each page is the ImageView that instantiateItem returns, so
                // an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(TaskBigImgActivity.this);
                Glide.with(TaskBigImgActivity.this).load(paths.get(position)).into(imageView);
                // Tapping any page closes the whole viewer, not just that image.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's offscreen range are removed here; instantiateItem
                // rebuilds them and reloads the image when they come back.
                container.removeView((View) object);
            }
        });
        // This must follow setAdapter, because the pager needs the adapter's page count before it
        // can move to an index; without the extra it stays on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
