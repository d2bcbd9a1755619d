/*
 * Builds the personal-center page: a header with avatar, name and member grade, fifteen rows that
 * each open a fixed screen, and a four-column grid of extension actions. getUserInfo reads the
 * saved token and fetches "user.info". The reply fills the header and the stored grade, which
 * later decides where the first grid item leads. The fragment listens on EventBus from onCreate to
 * onDestroy and refetches the user info on each LoginEvent.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvitro.weshare.KeFuActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.MyExtensionAdapter;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.enjoyred.EnjoyRedActivity;
import com.norvitro.weshare.event.LoginEvent;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.weshop.CouponsCenterActivity;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class MineFragment extends Fragment {

    /**
     * Parallel to rowScreens: the row at index i opens rowScreens[i], so a new row needs an entry
     * at the same index in both arrays. Both hold fifteen entries.
     */
    private int[] rowIds = {R.id.rl_vip, R.id.rl_account_balance, R.id.rl_available_balance, R.id.rl_advertise_balance,
            R.id.rl_group_order, R.id.rl_order, R.id.rl_address, R.id.rl_shop_car, R.id.rl_my_coupons,
            R.id.rl_coupons_center, R.id.rl_sign_in, R.id.rl_enjoy_red, R.id.rl_help, R.id.rl_about, R.id.rl_ke_fu};
    private Class<?>[] rowScreens = {VipActivity.class, AccountBalanceActivity.class, AvailableBalanceActivity.class, AdvertiseBalanceActivity.class,
            GroupOrderActivity.class, OrderActivity.class, AddressActivity.class, ShoppingCartActivity.class, MyCouponsActivity.class,
            CouponsCenterActivity.class, SignInActivity.class, EnjoyRedActivity.class, HelpActivity.class, AboutActivity.class, KeFuActivity.class};

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvGrade;
    private TextView tvLogin;
    private MyExtensionAdapter myExtensionAdapter;
    private DataRepository dataRepository;
    /**
     * Member grade from the last successful user.info call. It stays 0 until then, so the first
     * grid item opens OpenMembershipActivity.
     */
    private int grade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events reach the fragment for its whole life,
        // not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Re-reads the token and refreshes the header after a login.
        getUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);
        // Must be set before getUserInfo, which sends the request through it.
        dataRepository = Injection.dataRepository(getContext());
        getUserInfo();
        return view;
    }

    private void initView(View view) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvGrade = view.findViewById(R.id.tv_grade);
        tvLogin = view.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), LoginActivity.class));
        for (int i = 0; i < rowIds.length; i++) {
            // Copied into a local because the lambda cannot capture the changing i; each listener
            // keeps its own screen class.
            Class<?> screen = rowScreens[i];
            view.findViewById(rowIds[i]).setOnClickListener(v -> ActivityUtils.startActivity(getContext(), screen));
        }

        RecyclerView rvExtension = view.findViewById(R.id.rv_extension);
        rvExtension.setLayoutManager(new GridLayoutManager(getContext(), 4));
        myExtensionAdapter = new MyExtensionAdapter(getContext());
        rvExtension.setAdapter(myExtensionAdapter);
        myExtensionAdapter.setOnItemClickListener((v, pos) -> {
            switch (pos) {
                case 0://开通会员
                    // Grade 3 or above counts as VIP here and in the header label; other users get
                    // the membership sign-up with the saved phone.
                    if (grade >= 3) {
                        ActivityUtils.startActivity(getContext(), VipActivity.class);
                    } else {
                        Intent intent = new Intent(getContext(), OpenMembershipActivity.class);
                        intent.putExtra("phone", FastData.getPhone());
                        startActivity(intent);
                    }
                    break;
                case 1://邀请推广
                    ActivityUtils.startActivity(getContext(), VipActivity.class);
                    break;
                case 2://我的邀请
                    ActivityUtils.startActivity(getContext(), FriendsActivity.class);
                    break;
                case 3://我的导师
                    // Position 3 only shows a not-yet-open notice.
                    ToastUtils.showToast("暂未开放");
                    break;
            }
        });
    }

    private void getUserInfo() {
        // The login link shows only while no token is saved; the request is still sent without
        // one.
        tvLogin.setVisibility(TextUtils.isEmpty(FastData.getToken()) ? View.VISIBLE : View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.info");
        map.put("site_token", "123456");
        dataRepository.getUserInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                UserInfoBean userInfoBean = (UserInfoBean) o;
                // A false status or a failure leaves the header and grade as they were.
                if (userInfoBean.isStatus()) {
                    grade = userInfoBean.getData().getGrade();
                    Glide.with(MineFragment.this).load(userInfoBean.getData().getAvatar()).into(ivAvatar);
                    tvName.setText(userInfoBean.getData().getNickname());
                    tvGrade.setText(grade < 3 ? "普通用户" : "VIP会员");
                    // The label is only ever raised to 会员中心; a later lower grade does not reset
                    // it.
                    if (grade >= 3) {
                        myExtensionAdapter.setVipString("会员中心");
                    }
                }
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }
}
