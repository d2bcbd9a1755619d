/*
 * Shows a title bar with a back button over a content container, fills the container with an
 * EnjoyRedFragment on creation, and closes when the back button is tapped.
 */
package com.norvitro.weshare.enjoyred;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;

public class EnjoyRedActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.content)
    FrameLayout content;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enjoy_red);
        // Must come after setContentView, because binding looks up iv_back, rl_title and content
        // in the window and fails if any of them is missing.
        ButterKnife.bind(this);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, new EnjoyRedFragment()).commit();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
