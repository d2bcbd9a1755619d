/*
 * Shows a grid of image tiles that each open a web page in WebViewActivity, with access gated on a
 * login token and a stored membership grade. When the view is created, it captures a seconds
 * timestamp and calls pf(), which sends a signed login request and saves the returned access token
 * through FastData; every tile URL appends that token. A "9" string posted on the default EventBus
 * triggers getUserInfo(), which refreshes the stored grade, user id and phone and then repeats
 * pf(). Each click runs toLogin() and then isVip(); a failing grade shows a dialog leading to
 * OpenMembershipActivity, and two tiles first require location and storage permissions.
 */
package com.norvitro.weshare.preferentialalliance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.LoginBean;
import com.norvitro.weshare.bean.PFBean;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.mine.OpenMembershipActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠联盟
 */
public class PreferentialAllianceFragment extends Fragment {

    /**
     * Each ImageView below is bound by ButterKnife in onCreateView, and its id is routed to
     * onViewClicked.
     */
    @BindView(R.id.meituan)
    ImageView meituan;
    @BindView(R.id.qingju)
    ImageView qingju;
    @BindView(R.id.iv_oil_card_recharge)
    ImageView ivOilCardRecharge;
    @BindView(R.id.iv_prepaid_refill)
    ImageView ivPrepaidRefill;
    @BindView(R.id.iv_cinema_ticket)
    ImageView ivCinemaTicket;
    @BindView(R.id.iv_meituan)
    ImageView ivMeituan;
    @BindView(R.id.iv_youku)
    ImageView ivYouku;
    @BindView(R.id.iv_xbk)
    ImageView ivXbk;
    @BindView(R.id.iv_iqy)
    ImageView ivIqy;
    @BindView(R.id.iv_haluo)
    ImageView ivHaluo;
    @BindView(R.id.iv_bilibili)
    ImageView ivBilibili;
    @BindView(R.id.iv_kfc)
    ImageView ivKfc;
    @BindView(R.id.iv_didi)
    ImageView ivDidi;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.iv_elm)
    ImageView ivElm;
    @BindView(R.id.iv_more_profit)
    ImageView ivMoreProfit;
    @BindView(R.id.textView)
    TextView textView;

    private Unbinder unbinder;
    /**
     * Seconds timestamp string set once in initView; every pf() call on this instance, including
     * later ones made through getUserInfo(), signs with this same value.
     */
    private String time;
    private DataRepository dataRepository;
    /**
     * Rebuilt on each pf() call, so it holds the request that was sent last.
     */
    private LoginBean loginBean;
    private WebView mWebView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so events keep arriving while the view is
        // destroyed and re-created.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread with priority 100, ahead of lower-priority subscribers to the same
     * String event; only the value "9" has an effect here.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("9")) {
            getUserInfo();
        }
    }


    /**
     * 32位 MD5加密，小写十六进制
     */
    public static String md5(String content) {
        // Null or empty input returns "" without hashing, which is the same value returned when
        // MD5 is unavailable.
        if (TextUtils.isEmpty(content)) return "";
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(content.getBytes());
            // 获得密文
            byte[] mds = mdInst.digest();
            // 容纳密文
            StringBuffer buffer = new StringBuffer();
            // 把每一个byte做一个与运算 0xff;
            for (byte b : mds) {
                // 与运算
                int number = b & 0xff;
                // toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to "0a"; a
                // negative byte such as -1 becomes 255 after the mask and prints "ff". The 16
                // digest bytes therefore always give 32 characters.
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(str);
            }
            // 标准的md5加密后的结果
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            // The failure is only printed, and the caller receives "" just as it would for empty
            // input.
            e.printStackTrace();
        }
        return "";
    }

    //获取当前时间戳
    public String getTime() {
        // Example: 1234567890123 ms divided by 1000 gives 1234567890; integer division discards
        // the milliseconds.
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        return String.valueOf(time);
    }

    /**
     * 普惠联盟登录
     */
    private void pf() {
        loginBean = new LoginBean();
        loginBean.userId = FastData.getUserId();
        loginBean.mobile = FastData.getPhone();
        //sign 加密
        loginBean.sign = md5("appId=YOUR_APP_ID&mobile=" + FastData.getPhone() + "&timestamp=" + time + "&userId=" + FastData.getUserId() + "YOUR_APP_SECRET");
        loginBean.appId = "YOUR_APP_ID";
        loginBean.timestamp = time;
        // The callback casts the result to PFBean; only code 200 stores the access token, so any
        // other code or a failure leaves the previously stored token in place for the tile URLs.
        dataRepository.pfLogin(loginBean, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                PFBean pfBean = (PFBean) data;

                if (pfBean.getCode() == 200) {
                    FastData.setAccessToken(pfBean.getData().getAccessToken());

                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preferential_alliance, container, false);
        // Binding must come before initView and initData, and initView must run before initData
        // because pf() needs both dataRepository and time.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The repository comes from Injection using the fragment's context, which is attached
        // while the view is being created.
        dataRepository = Injection.dataRepository(getContext());
        time = getTime();
    }

    private void getUserInfo() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("token", FastData.getToken());
        parmas.put("method", "user.info");
        parmas.put("site_token", "123456");
        // A failure opens LoginActivity for result with request code 2 through the host activity;
        // a success whose status is false does nothing.
        dataRepository.getUserInfo(parmas, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String msg) {
                ActivityUtils.startActivityForResult(getActivity(), LoginActivity.class, 2);
            }

            @Override
            public void onSuccess(Object data) {
                UserInfoBean userInfoBean = (UserInfoBean) data;
                if (userInfoBean.isStatus()) {
                    // The grade is saved under "getGrade", the key isVip() reads. User id and
                    // phone are stored before pf() because pf() builds its request from FastData.
                    SPUtils.getInstance().put("getGrade", userInfoBean.getData().getGrade());
                    FastData.setUserId("" + userInfoBean.getData().getId());
                    FastData.setPhone(userInfoBean.getData().getMobile());
                    pf();
                }
            }
        });
    }

    private void initData() {
        pf();

    }

    /**
     * RxPermissions emits true only when all three permissions are granted; on any denial
     * onGranted never runs and the click shows nothing.
     */
    private void rxPermissionTest(Runnable onGranted) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    }
                });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the superclass; visibility changes trigger no reload here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings taken in onCreateView, since the fragment can outlive
        // its view.
        unbinder.unbind();
    }

    @OnClick({R.id.meituan, R.id.qingju, R.id.iv_oil_card_recharge, R.id.iv_prepaid_refill
            , R.id.iv_cinema_ticket, R.id.iv_meituan, R.id.iv_youku
            , R.id.iv_xbk, R.id.iv_iqy, R.id.iv_haluo, R.id.iv_bilibili
            , R.id.iv_kfc, R.id.iv_didi, R.id.iv_tx, R.id.iv_elm, R.id.iv_more_profit})
    public void onViewClicked(View view) {
        Intent intent;
        // Every case follows the same order: toLogin() must pass, then isVip() decides between
        // opening WebViewActivity with a "url" extra and showing the membership dialog. The access
        // token is read from FastData at click time, so it reflects whatever the latest successful
        // pf() stored.
        switch (view.getId()) {
            case R.id.meituan://美团单车
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=meituan_bike&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }

                }
                break;
            case R.id.qingju://青橘单车
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=didi_bike&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_oil_card_recharge://油卡充值
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge/gas?appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }

                break;
            case R.id.iv_prepaid_refill://话费充值
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge/tel?appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_cinema_ticket://电影票
                if (toLogin()) {
                    // The grade check waits until the permission request succeeds; without all
                    // permissions, neither the page nor the dialog appears.
                    rxPermissionTest(() -> {
                        if(isVip()){
                            Intent page = new Intent(getContext(), WebViewActivity.class);
                            page.putExtra("url", "https://m.qianzhu8.com/cinema/main/movie?appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                            startActivity(page);
                        } else {
                            showOpenVipDialog();
                        }


                    });
                }
                break;
            case R.id.iv_meituan://美团会员
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/voucherList?platform=meituan_food&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_youku://优酷会员
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=youku&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }

                }
                break;
            case R.id.iv_xbk://星巴克会员号
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/voucherList?platform=starbucks&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_iqy://爱奇艺
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=iqiyi&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_haluo://哈啰电子优惠券
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/voucherList?platform=hello_global&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_bilibili://b站
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=bilibili&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_kfc://肯德基
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://kfc.qianzhu8.com/eat-type?appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_didi://滴滴
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/voucherList?platform=didi_global&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_tx://腾讯影视
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=tencent&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_elm://饿了么
                if (toLogin()) {
                    if(isVip()){
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", "https://saas.3ren.net.cn/recharge?platform=eleme&appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                        startActivity(intent);
                    } else {
                        showOpenVipDialog();
                    }


                }
                break;
            case R.id.iv_more_profit://更多权益
                if (toLogin()) {
                    // Same permission-first order as the cinema ticket tile.
                    rxPermissionTest(() -> {
                        if(isVip()){
                            Intent page = new Intent(getContext(), WebViewActivity.class);
                            page.putExtra("url", "https://saas.3ren.net.cn?appId=YOUR_APP_ID&accessToken=" + FastData.getAccessToken());
                            startActivity(page);
                        } else {
                            showOpenVipDialog();
                        }


                    });
                }
                break;
        }
    }

    private boolean isVip() {
        // A grade of 3 or higher counts as a member; for example, a stored grade of 2 fails and
        // leads to showOpenVipDialog().
        return SPUtils.getInstance().getInt("getGrade") >=3;
    }

    private boolean toLogin() {
        // Checks the login token from FastData, not the access token from pf(); a non-empty token
        // passes even if pf() never stored an access token.
        if (TextUtils.isEmpty(FastData.getToken())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("pos", 1);
            // Started through the activity, so the result for request code 3 goes to the
            // activity's onActivityResult and not to this fragment. The flags reuse an existing
            // LoginActivity in the task instead of stacking another one.
            getActivity().startActivityForResult(intent, 3);
            return false;
        } else {
            return true;
        }
    }

    private void showOpenVipDialog() {
        // The dialog is 70% of screen width, centred, and can be dismissed by touching outside;
        // only tv_cancel and tv_sure reach the click listener.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.vip_open_dialog)
                .setScreenWidthAspect(getContext(), 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int id = view.getId();
                        if (id == R.id.tv_cancel) {
                            tDialog.dismiss();
                        } else if (id == R.id.tv_sure) {
                            // Opens the membership screen and then dismisses; the dialog does not
                            // wait for a result.
                            startActivity(new Intent(getContext(), OpenMembershipActivity.class));
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }


}
