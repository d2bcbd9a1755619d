/*
 * Shows the user's ad balance and a native ad, and opens the recharge, spending-detail and
 * withdrawal screens. onCreate sets the layout, binds the views, gets the data repository and then
 * starts both the user-info request and the ad load. getUserInfo writes the balance into the text
 * view and into ad_balance, and the withdrawal screen receives that value as an intent extra. The
 * balance is fetched again when a UserInfoRefresh event or one of three payment strings arrives on
 * the main thread. The ad loader reports back through the IFLYNativeListener methods, and
 * onAdLoaded stores the ad item before showAD fills the ad views.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iflytek.voiceads.IFLYNativeAd;
import com.iflytek.voiceads.config.AdError;
import com.iflytek.voiceads.conn.NativeDataRef;
import com.iflytek.voiceads.listener.IFLYNativeListener;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.UserInfoRefresh;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertiseBalanceActivity extends BaseActivity implements IFLYNativeListener {
    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.frozen_money)
    TextView frozenMoney;
    @BindView(R.id.ll_frozen_money)
    LinearLayout llFrozenMoney;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.my_balance_money)
    TextView myBalanceMoney;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.iv_out_detail)
    ImageView ivOutDetail;
    @BindView(R.id.rl_out_detail)
    RelativeLayout rlOutDetail;
    @BindView(R.id.iv_withdrawal)
    ImageView ivWithdrawal;
    @BindView(R.id.rl_withdrawal)
    RelativeLayout rlWithdrawal;

    private UserInfoBean userInfoBean;

    private double ad_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setThisStatusBarColor(R.drawable.gradient_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_advertise_balance);
        // Binding has to come after setContentView, because the views are looked up in the window.
        // initData runs after it because getUserInfo writes to myBalanceMoney.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Runs on the main thread because getUserInfo shows a loading dialog and its callback updates
     * a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 100)
    public void onEvent(UserInfoRefresh event) {
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 100)
    public void onEvent(String event) {
        // The three payment strings all trigger the same refresh, and any other string event is
        // ignored.
        if (event.equals("pay_success")) {
            getUserInfo();
        }
        if (event.equals("pay_tqm_success")) {
            getUserInfo();
        }
        if (event.equals("pay_recharge_success")) {
            getUserInfo();
        }
    }

    private void initView() {
    }

    /**
     * Set in initData, and getUserInfo depends on it. initData must therefore run before any event
     * can call getUserInfo.
     */
    private DataRepository dataRepository;

    private void initData() {
        dataRepository = Injection.dataRepository(this);
        getUserInfo();

        //加载原生广告
        loadNativeAd("YOUR_AD_UNIT_ID");
    }


    /**
     * 获取用户个人数据
     */
    private void getUserInfo() {
        // The loading dialog shown here is dismissed in both callbacks, so a request that fails
        // does not leave it on screen.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.info");
        map.put("site_token", "123456");
        dataRepository.getUserInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String error) {
                ViewLoading.dismiss(AdvertiseBalanceActivity.this);
                ToastUtils.showToast(error);
            }

            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(AdvertiseBalanceActivity.this);
                userInfoBean = (UserInfoBean) data;
                // The balance is updated only when the response status is true. Otherwise the old
                // text stays, and ad_balance keeps its last value, which is 0.0 if no request has
                // succeeded yet.
                if (userInfoBean.isStatus()) {
                    ad_balance = userInfoBean.getData().getAd_balance();
                    // Appending "" turns the double into Java's decimal text, so a balance of 10
                    // shows as "10.0" and 12.5 as "12.5".
                    myBalanceMoney.setText(userInfoBean.getData().getAd_balance() + "");
                }
            }
        });
    }

    @OnClick({R.id.go_back, R.id.rl_recharge, R.id.rl_out_detail, R.id.rl_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.rl_recharge:
                //余额充值
                ActivityUtils.startActivity(this, BalanceRechargeActivity.class);
                break;
            case R.id.rl_out_detail:
                ActivityUtils.startActivity(this, AdvertiseDetailActivity.class);
                break;
            case R.id.rl_withdrawal:
                //余额提现
                Intent intent = new Intent(this, AdvertiseWithdrawalActivity.class);
                // Sends the double stored by the last successful getUserInfo under the key
                // "ad_balance". If no refresh has succeeded yet, it sends 0.0.
                intent.putExtra("ad_balance", ad_balance);
                startActivity(intent);
                break;
        }
    }

    /**
     * The loader instance and the most recent ad item, which onAdLoaded sets and showAD and the
     * click listeners read.
     */
    private IFLYNativeAd nativeAd;
    private NativeDataRef adItem;

    /**
     * An empty id shows a toast and returns without loading. Otherwise the ad is created with this
     * activity as its listener, the OAID and debug_mode parameters are set, and loadAd starts the
     * request. The result comes back through onAdLoaded or onAdFailed.
     */
    public void loadNativeAd(String ad_unit_id) {
        if (TextUtils.isEmpty(ad_unit_id)) {
            Toast.makeText(this, "请输入广告位id", Toast.LENGTH_SHORT).show();
            return;
        }

        nativeAd = new IFLYNativeAd(this, ad_unit_id, this);
        nativeAd.setParameter("oaid", MyApp.OAID);
        nativeAd.setParameter("debug_mode", true);
        nativeAd.loadAd();
    }

    /**
     * A failed load does nothing here, so the ad views keep whatever the layout gives them.
     */
    @Override
    public void onAdFailed(AdError adError) {

    }

    /**
     * Relies on adItem being set, which is why it is called only from onAdLoaded after the
     * assignment. An image is loaded only when its URL is non-empty, so a missing poster or logo
     * leaves that ImageView untouched.
     */
    public void showAD() {

        // 获取图片url地址，显示图片
        if (!TextUtils.isEmpty(adItem.getImgUrl())) {
            Glide.with(this).load(adItem.getImgUrl()).into((ImageView) findViewById(R.id.op_img_poster));
        }

        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            Glide.with(this).load(adItem.getIconUrl()).into((ImageView) findViewById(R.id.op_img_logo));
        }

        ((TextView) findViewById(R.id.op_text_title)).setText(adItem.getTitle());
        ((TextView) findViewById(R.id.op_text_desc)).setText(adItem.getDesc());
        ((TextView) findViewById(R.id.op_text_content)).setText(adItem.getContent());
        ((TextView) findViewById(R.id.op_ad_source_mark)).setText(adItem.getAdSourceMark());
        // A tap on the logo calls the ad's showIntroduce, and a tap on the poster is passed to the
        // ad item's onClick with the tapped view.
        findViewById(R.id.op_img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adItem.showIntroduce();
            }
        });
        findViewById(R.id.op_img_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adItem.onClick(v);
            }
        });
        // Reports the poster view to the ad item as exposed, and logs when onExposure returns
        // true.
        if (adItem.onExposure(findViewById(R.id.op_img_poster))) {
            Log.d("Ad_Android_Demo", "onExposure");
        }
    }


    @Override
    public void onAdLoaded(NativeDataRef adItem) {
        // This has to be assigned before showAD, which reads the field rather than the parameter.
        this.adItem = adItem;
        //获取并展示广告
        showAD();
        // Each field that is present adds one "name:value" line. For example, a list of 3 images
        // adds "imgList:3\n", while empty strings and values of zero or less add nothing.
        StringBuilder builder = new StringBuilder();

        if (adItem.getImgList().size() > 0) {
            builder.append("imgList:" + adItem.getImgList().size() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getAppName())) {
            builder.append("appName:" + adItem.getAppName() + "\n");
        }
        if (adItem.getDownloads() > 0) {
            builder.append("appDownloads:" + adItem.getDownloads() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getRating())) {
            builder.append("rating:" + adItem.getRating() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getAppVer())) {
            builder.append("appVer:" + adItem.getAppVer() + "\n");
        }

        if (adItem.getAppSize() > 0) {
            builder.append("appSize:" + adItem.getAppSize() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getPhone())) {
            builder.append("phone:" + adItem.getPhone() + "\n");
        }

        if (adItem.getLikes() > 0) {
            builder.append("likes:" + adItem.getLikes() + "\n");
        }

        if (adItem.getOriginalPrice() > 0) {
            builder.append("oriprice:" + adItem.getOriginalPrice() + "\n");
        }

        if (adItem.getCurrentPrice() > 0) {
            builder.append("curPrice:" + adItem.getCurrentPrice() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getSponsored())) {
            builder.append("sponsored:" + adItem.getSponsored() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getAddress())) {
            builder.append("address:" + adItem.getAddress() + "\n");
        }

        // Display labels are checked for null before their size is read, unlike the image list
        // above.
        if (adItem.getDisplayLabels() != null && adItem.getDisplayLabels().size() > 0) {
            builder.append("displaySize:" + adItem.getDisplayLabels().size() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getAdSourceMark())) {
            builder.append("mark:" + adItem.getAdSourceMark() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getImgUrl())) {
            builder.append("imgUrl:" + adItem.getImgUrl() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            builder.append("iconUrl:" + adItem.getIconUrl() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getTitle())) {
            builder.append("title:" + adItem.getTitle() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getDesc())) {
            builder.append("desc:" + adItem.getDesc() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getContent())) {
            builder.append("content:" + adItem.getContent() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getBrand())) {
            builder.append("brand:" + adItem.getBrand() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getCtatext())) {
            builder.append("ctatext:" + adItem.getCtatext() + "\n");
        }

    }


    /**
     * The confirm and cancel callbacks only write a debug log.
     */
    @Override
    public void onConfirm() {
        Log.d("Ad_Android_Demo", "onConfirm");
    }

    @Override
    public void onCancel() {
        Log.d("Ad_Android_Demo", "onCancel");
    }
}
