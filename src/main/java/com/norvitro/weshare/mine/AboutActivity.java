/*
 * Shows the about screen: it styles a light status bar, inflates the about layout, binds its
 * views, and routes three clicks through one handler. The back icon closes the screen, while the
 * check-update and privacy-policy rows each open ArticleActivity with a different article_id
 * string extra.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.weshop.ArticleActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both status bar calls run before super.onCreate and setContentView, so the styling is
        // requested before the layout is inflated.
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_about);
        // Binding has to follow setContentView, because every bound id is looked up in the
        // inflated view tree and a missing id makes binding fail.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
    }

    @OnClick({R.id.iv_back, R.id.rl_check_update, R.id.rl_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_check_update:
                // The article id is passed as a String extra, not an int, so the receiving
                // activity has to read it with a string getter.
                Intent intent = new Intent(this, ArticleActivity.class);
                intent.putExtra("article_id", "17");
                startActivity(intent);
                break;
            case R.id.rl_privacy_policy:
                Intent intent1 = new Intent(this, ArticleActivity.class);
                intent1.putExtra("article_id", "16");
                startActivity(intent1);
                break;
        }
    }

}
