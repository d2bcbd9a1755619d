/*
 * Hosts two GroupSeckillFragment tabs, type "1" then type "2", in a ViewPager and drives their
 * filtering. The search text and the selected category catId are held here. filter() recolours the
 * two category labels and pushes the current pair to every fragment, and each fragment reloads
 * itself. The initial keywords and tab come from the "keywords" and "tab" extras.
 */
package com.norvitro.weshare.weshop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 团抢: goods 秒杀中 and 待秒杀 in two tabs, filtered by category and search words.
 */
public class GroupSeckillActivity extends BaseActivity {
    ImageView ivBack;
    RelativeLayout rlTitle;
    XTabLayout xTablayout;
    ViewPager viewPager;
    EditText edSearch;
    TextView tvSearch;
    TextView tvSeckilling;
    TextView tvTobeSeckill;
    TextView tvTqmcat1;
    TextView tvTqmcat2;

    /**
     * Index 0 is the 秒杀中 page and index 1 the 待秒杀 page; the adapter and the page titles rely on
     * this order.
     */
    private List<GroupSeckillFragment> fragments = new ArrayList<>();
    /**
     * An empty string means no category is selected.
     */
    private String catId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_seckill);
        ButterKnife.bind(this);
        String keywords = getIntent().getStringExtra("keywords");
        edSearch.setText(keywords);
        fragments.add(GroupSeckillFragment.newInstance("1"));
        fragments.add(GroupSeckillFragment.newInstance("2"));
        // This runs before the fragments have views, so they only store the category and words.
        // Each fragment's first load then uses them.
        filter();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "秒杀中" : "待秒杀";
            }
        });
        xTablayout.setupWithViewPager(viewPager);
        // Defaults to the first tab; 1 opens 待秒杀.
        viewPager.setCurrentItem(getIntent().getIntExtra("tab", 0));
    }

    private void filter() {
        // The chosen category label is drawn in juice and the other in light_black; with catId ""
        // both are light_black.
        tvTqmcat1.setTextColor(getResources().getColor(catId.equals("1") ? R.color.juice : R.color.light_black));
        tvTqmcat2.setTextColor(getResources().getColor(catId.equals("2") ? R.color.juice : R.color.light_black));
        for (GroupSeckillFragment fragment : fragments) {
            fragment.filter(catId, edSearch.getText().toString().trim());
        }
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                filter();
                break;
            case R.id.tv_tqmcat_1:
                // Tapping the chosen category again clears it: "1" becomes "", while "" or "2"
                // becomes "1".
                catId = catId.equals("1") ? "" : "1";
                filter();
                break;
            case R.id.tv_tqmcat_2:
                catId = catId.equals("2") ? "" : "2";
                filter();
                break;
        }
    }
}
