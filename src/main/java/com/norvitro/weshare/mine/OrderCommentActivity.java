package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.GridViewAdapter;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.OrderRefreshEvent;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reviews a received order: a star score, a text and up to three photos.
 */
public class OrderCommentActivity extends BaseActivity {

    private RatingBar ratingBar;
    private EditText edContent;
    private GridViewAdapter gridViewAdapter;
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ratingBar = findViewById(R.id.rating_bar);
        edContent = findViewById(R.id.ed_content);
        GridView gridView = findViewById(R.id.grid_view);
        gridViewAdapter = new GridViewAdapter(this, images);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == images.size()) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
        gridViewAdapter.setOnItemClickListener((v, idx) -> {
            images.remove(idx);
            gridViewAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (edContent.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请填写评价内容");
            } else {
                orderComment();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            images.add(data.getData().toString());
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    private void orderComment() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "order.comment");
        map.put("site_token", "123456");
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("score", (int) ratingBar.getRating() + "");
        map.put("content", edContent.getText().toString().trim());
        map.put("images", TextUtils.join(",", images));
        Injection.dataRepository(this).orderComment(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(OrderCommentActivity.this);
                StatusBean bean = (StatusBean) data;
                if (bean.isStatus()) {
                    EventBus.getDefault().post(new OrderRefreshEvent());
                    finish();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(OrderCommentActivity.this);
            }
        });
    }
}
