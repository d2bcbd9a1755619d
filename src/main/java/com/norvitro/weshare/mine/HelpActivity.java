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

/**
 * Help menu. Each row opens one article by its id, and the back icon closes the screen.
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_about_red_bag)
    RelativeLayout rlAboutRedBag;
    @BindView(R.id.rl_about_extension)
    RelativeLayout rlAboutExtension;
    @BindView(R.id.rl_about_vip)
    RelativeLayout rlAboutVip;
    @BindView(R.id.rl_about_shop)
    RelativeLayout rlAboutShop;
    @BindView(R.id.rl_about_withdrawal)
    RelativeLayout rlAboutWithdrawal;
    @BindView(R.id.rl_about_other)
    RelativeLayout rlAboutOther;
    @BindView(R.id.tv_about_red_bag)
    TextView tvAboutRedBag;
    @BindView(R.id.tv_about_extension)
    TextView tvAboutExtension;
    @BindView(R.id.tv_about_vip)
    TextView tvAboutVip;
    @BindView(R.id.tv_about_shop)
    TextView tvAboutShop;
    @BindView(R.id.tv_about_withdrawal)
    TextView tvAboutWithdrawal;
    @BindView(R.id.tv_about_other)
    TextView tvAboutOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate and before the content view is set.
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Must come after setContentView, since the bound ids are looked up in activity_help.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    /**
     * The tv_about_* text views are bound but are not listed here; only the rows and the back icon
     * react to clicks.
     */
    @OnClick({R.id.iv_back, R.id.rl_about_red_bag, R.id.rl_about_vip, R.id.rl_about_extension, R.id.rl_about_shop, R.id.rl_about_withdrawal, R.id.rl_about_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_about_red_bag:
                // Article ids are passed as strings and do not follow row order: vip is 18, red
                // bag 19, extension 20, withdrawal 21, shop 22 and other 23. Move each id together
                // with its row.
                Intent intent17 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent17.putExtra("article_id", "19");
                startActivity(intent17);
                break;
            case R.id.rl_about_extension:
                Intent intent18 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent18.putExtra("article_id", "20");
                startActivity(intent18);
                break;
            case R.id.rl_about_vip:
                Intent intent19 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent19.putExtra("article_id", "18");
                startActivity(intent19);
                break;
            case R.id.rl_about_shop:
                Intent intent20 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent20.putExtra("article_id", "22");
                startActivity(intent20);
                break;
            case R.id.rl_about_withdrawal:
                Intent intent21 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent21.putExtra("article_id", "21");
                startActivity(intent21);
                break;
            case R.id.rl_about_other:
                Intent intent22 = new Intent(HelpActivity.this, ArticleActivity.class);
                intent22.putExtra("article_id", "23");
                startActivity(intent22);
                break;

        }
    }
}
