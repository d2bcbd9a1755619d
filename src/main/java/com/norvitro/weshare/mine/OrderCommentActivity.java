/*
 * Reuses the after-sales screen's flow for an order review. It swaps in its own layout and keeps a
 * list of picked image URIs, shown in a grid. In submit it fills the request with "order.comment",
 * the rating, the trimmed text and the joined URIs. The grid adapter, the picker result and submit
 * all share the images list, so each change to it is followed by notifyDataSetChanged.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.RatingBar;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.GridViewAdapter;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reviews a received order: a star score, a text and up to three photos.
 */
public class OrderCommentActivity extends AfterSalesActivity {

    private RatingBar ratingBar;
    private GridViewAdapter gridViewAdapter;
    private final List<String> images = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_comment);
        ratingBar = findViewById(R.id.rating_bar);
        GridView gridView = findViewById(R.id.grid_view);
        gridViewAdapter = new GridViewAdapter(this, images);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // A position equal to images.size() is the cell after the last image, taken here as
            // the add cell. With two images, tapping position 2 opens the system picker under
            // request code 1.
            if (position == images.size()) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
        // The adapter's own listener removes the image at idx, so the grid and the later "images"
        // value both drop it.
        gridViewAdapter.setOnItemClickListener((v, idx) -> {
            images.remove(idx);
            gridViewAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK adds a URI; a cancelled pick changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            images.add(data.getData().toString());
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void submit(Map<String, String> map, RemotDataSource.getCallback callback) {
        map.put("method", "order.comment");
        // The cast drops any half star, so a rating of 3.5 is sent as "3".
        map.put("score", (int) ratingBar.getRating() + "");
        map.put("content", edContent.getText().toString().trim());
        // URIs are joined by commas in pick order, so two picks give "uriA,uriB".
        map.put("images", TextUtils.join(",", images));
        Injection.dataRepository(this).orderComment(map, callback);
    }
}
