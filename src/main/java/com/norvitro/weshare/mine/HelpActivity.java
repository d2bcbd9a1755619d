/*
 * Shows the help screen: a back button and six rows, each opening ArticleActivity with its own
 * article id. ButterKnife binds the views once the layout is set. A single annotated handler
 * receives all seven clicks and branches on view id.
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

public class HelpActivity extends BaseActivity {

    /**
     * ButterKnife fills each annotated field from the layout at bind time and throws if a required
     * id is absent.
     */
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

    /**
     * initWhite and StatusBarLightMode run before super.onCreate and setContentView.
     * ButterKnife.bind must follow setContentView, because it looks up views in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

    }

    /**
     * The id list here and the switch below hold the same seven ids; an id added to only one of
     * them either never reaches the handler or is ignored by the switch.
     */
    @OnClick({R.id.iv_back, R.id.rl_about_red_bag, R.id.rl_about_vip, R.id.rl_about_extension, R.id.rl_about_shop, R.id.rl_about_withdrawal, R.id.rl_about_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back just closes this screen and returns to whatever started it.
            case R.id.iv_back:
                finish();
                break;
            // Each row passes article_id as a String extra rather than a number, so it is read
            // back as a String.
            case R.id.rl_about_red_bag:
                Intent redBagIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                redBagIntent.putExtra("article_id", "19");
                startActivity(redBagIntent);
                break;
            case R.id.rl_about_extension:
                Intent extensionIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                extensionIntent.putExtra("article_id", "20");
                startActivity(extensionIntent);
                break;
            case R.id.rl_about_vip:
                Intent vipIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                vipIntent.putExtra("article_id", "18");
                startActivity(vipIntent);
                break;
            case R.id.rl_about_shop:
                Intent shopIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                shopIntent.putExtra("article_id", "22");
                startActivity(shopIntent);
                break;
            case R.id.rl_about_withdrawal:
                Intent withdrawalIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                withdrawalIntent.putExtra("article_id", "21");
                startActivity(withdrawalIntent);
                break;
            case R.id.rl_about_other:
                Intent otherIntent = new Intent(HelpActivity.this, ArticleActivity.class);
                otherIntent.putExtra("article_id", "23");
                startActivity(otherIntent);
                break;

        }
    }
}
