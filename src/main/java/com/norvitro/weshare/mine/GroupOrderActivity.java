/*
 * Shows group orders in a sliding tab bar with one GroupOrderFragment per order status, all
 * sharing one search box. ButterKnife.bind fills the view fields before initView builds the pages.
 * A search click posts the trimmed text as an OrderSearchEvent for the fragments to pick up.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.norvitro.weshare.R;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.OrderSearchEvent;
import com.norvitro.weshare.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Group (团抢) orders, one GroupOrderFragment tab per status, with a search over all tabs.
 */
public class GroupOrderActivity extends BaseActivity {

    /**
     * Package-visible so ButterKnife's binding can assign them.
     */
    ImageView ivBack;
    RelativeLayout rlTitle;
    SlidingTabLayout home_my_slidingTabLayout;
    ViewPager viewPager;
    EditText edSearch;
    TextView tvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_order);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        // Titles and status codes are parallel arrays matched by index, so 待评价 sends "6" and 售后
        // sends "5"; the "2" marks these pages as group orders.
        showPages(new String[]{"全部", "团抢中", "待付款", "待发货", "待收货", "待评价", "售后"},
                new String[]{"0", "1", "2", "3", "4", "6", "5"}, "2");
    }

    /**
     * One page per status type; is_tqm picks group orders ("2") or normal ones ("1").
     */
    protected void showPages(String[] titles, String[] types, String isTqm) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : types) {
            GroupOrderFragment fragment = GroupOrderFragment.newInstance(type);
            // Relies on newInstance having set an arguments Bundle; is_tqm is added after
            // creation.
            fragment.getArguments().putString("is_tqm", isTqm);
            fragments.add(fragment);
        }
        home_my_slidingTabLayout.setViewPager(viewPager, titles, this, fragments);
    }

    public void onViewClicked(View view) {
        // A click whose view id is neither back nor search is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                EventBus.getDefault().post(new OrderSearchEvent(edSearch.getText().toString().trim()));
                break;
        }
    }
}
