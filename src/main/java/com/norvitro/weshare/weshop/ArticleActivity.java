/*
 * Loads one article and shows its title and content. onCreate binds the views, takes the shared
 * repository and calls articleDetail. That method posts article.getdetail with the user token and
 * the id from the article_id extra. On the main thread the reply dismisses the loading dialog and
 * then either fills in the text or toasts the server's message.
 */
package com.norvitro.weshare.weshop;

import android.os.Bundle;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.ArticleBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one article, chosen by the "article_id" extra.
 */
public class ArticleActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvContent;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        dataRepository = Injection.dataRepository(this);
        articleDetail();
    }

    private void articleDetail() {
        // Dismissed first thing in both callbacks, before the reply is examined.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "article.getdetail");
        map.put("site_token", "123456");
        // Sent as a string. A missing extra gives null, which DataRepository's URL encoding
        // rejects, so the call ends in onFailure.
        map.put("article_id", getIntent().getStringExtra("article_id"));
        dataRepository.articleDetail(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(ArticleActivity.this);
                ArticleBean articleBean = (ArticleBean) o;
                if (articleBean.isStatus()) {
                    tvTitle.setText(articleBean.getData().getTitle());
                    tvContent.setText(articleBean.getData().getContent());
                } else {
                    // When status is false, the server's msg explains why and the title and
                    // content keep their layout text.
                    ToastUtils.showToast(articleBean.getMsg());
                }
            }

            @Override
            public void onFailure(String info) {
                // The failure text is ignored and the screen stays as laid out.
                ViewLoading.dismiss(ArticleActivity.this);
            }
        });
    }
}
