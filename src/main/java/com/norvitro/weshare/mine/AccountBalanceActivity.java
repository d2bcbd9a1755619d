/*
 * Shows the user's account balance, loads and displays one native ad, and routes the screen's
 * buttons to withdrawal, income detail, coupons and an explanation dialog. On creation it builds
 * the data repository, requests the user info and starts the ad load. The user-info callback fills
 * commission and vip, which later clicks read. Until that callback succeeds, commission is null
 * and vip is 0, so withdrawal stays blocked. For the ad, loadNativeAd passes this activity as the
 * listener, and onAdLoaded stores adItem and calls showAD to fill the op_ views. A UserInfoRefresh
 * event reruns the user-info request.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountBalanceActivity extends BaseActivity implements IFLYNativeListener {

    @BindView(R.id.go_back)//返回
            ImageView goBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.frozen_money)//冻结款
            TextView frozenMoney;
    @BindView(R.id.ll_frozen_money)
    LinearLayout llFrozenMoney;
    @BindView(R.id.my_balance)//我的余额
            TextView myBalance;
    @BindView(R.id.my_balance_money)//我的余额金额
            TextView myBalanceMoney;
    @BindView(R.id.immediate_withdrawal)//立即提现
            TextView immediateWithdrawal;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_income_curve)
    ImageView ivIncomeCurve;
    @BindView(R.id.rl_income_detail)
    RelativeLayout rlIncomeDetail;
    @BindView(R.id.iv_card_bag)
    ImageView ivCardBag;
    @BindView(R.id.rl_card_exchange)
    RelativeLayout rlCardExchange;

    /**
     * Created once in initData; getUserInfo sends every request through it, including the ones
     * started by refresh events.
     */
    private DataRepository dataRepository;
    /**
     * Commission as text, passed unchanged to the withdrawal and coupon screens; null until the
     * first successful user-info response.
     */
    private String commission;
    private UserInfoBean userInfoBean;
    /**
     * User grade from the last successful response. It stays 0 until then, which is below the
     * withdrawal threshold of 3.
     */
    private int vip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The status bar colour is set before super.onCreate. Binding follows setContentView so
        // the bound ids exist in the inflated layout.
        setThisStatusBarColor(R.drawable.gradient_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_account_balance);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The repository must exist before getUserInfo runs, since the request goes through it.
        dataRepository = Injection.dataRepository(this);
        getUserInfo();

        // Started without waiting for the user-info response; its result arrives through the
        // IFLYNativeListener callbacks below.
        loadNativeAd("YOUR_AD_UNIT_ID");
    }


    private void getUserInfo() {
        // The loading indicator shown here is dismissed in both callbacks, so a failed request
        // doesn't leave it on screen.
        ViewLoading.show(this);
        // Request parameters are the saved login token, the method name that selects user info,
        // and a fixed site token.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", FastData.getToken());
        params.put("method", "user.info");
        params.put("site_token", "123456");

        dataRepository.getUserInfo(params, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String msg) {
                // On failure only the indicator is dismissed; the balance, commission and vip keep
                // whatever the last successful call set.
                ViewLoading.dismiss(AccountBalanceActivity.this);
            }

            @Override
            public void onSuccess(Object object) {
                ViewLoading.dismiss(AccountBalanceActivity.this);
                userInfoBean = (UserInfoBean) object;
                // When status is false, nothing on screen or in the fields changes.
                if (userInfoBean.isStatus()) {

                    // String concatenation turns the commission into text whatever its type. For a
                    // value of 12.5, both the field and the label get "12.5".
                    commission = userInfoBean.getData().getCommission() + "";
                    myBalanceMoney.setText(userInfoBean.getData().getCommission() + "");
                    vip = userInfoBean.getData().getGrade();
                    //新用户显示冻结款
                    if (userInfoBean.getData().getIs_new_user() == 1) {
                        // Only is_new_user equal to 1 shows the frozen-money row; with ice_money
                        // 20 the label reads "20元". Any other value hides the row with GONE, so it
                        // takes no space in the layout.
                        llFrozenMoney.setVisibility(View.VISIBLE);
                        frozenMoney.setText(userInfoBean.getData().getIce_money() + "元");
                    } else {
                        llFrozenMoney.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread when a UserInfoRefresh event is delivered and repeats the user-info
     * request so the labels update. Priority 100 delivers it ahead of lower-priority subscribers
     * to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = false)
    public void onEvent(UserInfoRefresh userInfoRefresh) {
        getUserInfo();
    }

    @OnClick({R.id.go_back, R.id.rl_income_detail, R.id.rl_card_exchange, R.id.immediate_withdrawal, R.id.tv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.rl_income_detail:
                ActivityUtils.startActivity(this, IncomeDetailActivity.class);
                break;
            case R.id.immediate_withdrawal:
                // Grades 0 to 2 get a toast and stay on this screen; grade 3 or more opens
                // withdrawal with the current commission text. For example, grade 2 is refused and
                // grade 3 passes.
                if (vip < 3) {
                    ToastUtils.showToast("成为vip之后才可提取");
                    return;
                }
                Intent intent_withdrawal = new Intent(this, AccountBalanceCashWithdrawalActivity.class);
                intent_withdrawal.putExtra("commission", commission);
                startActivity(intent_withdrawal);
                break;
            case R.id.rl_card_exchange:
                // The coupon screen receives the same commission extra, but no grade check applies
                // here.
                Intent intent = new Intent(this, CouponPackageActivity.class);
                intent.putExtra("commission", commission);
                startActivity(intent);
                break;
            case R.id.tv_explain:
                showIceMoneyDialog();
                break;
        }
    }

    /**
     * Dialog is centred at 60% of screen width and is dismissed by a tap outside or by tv_sure.
     */
    private void showIceMoneyDialog() {
        // Only tv_sure is registered as clickable, and the handler below reacts to that id alone
        // by dismissing the dialog.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.ice_money_dialog)
                .setScreenWidthAspect(this, 0.6f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .addOnClickListener(R.id.tv_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_sure:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }


    /**
     * Replaced on every loadNativeAd call.
     */
    private IFLYNativeAd nativeAd;
    /**
     * Set by onAdLoaded just before showAD runs; showAD reads it without a null check, so it
     * relies on that order.
     */
    private NativeDataRef adItem;

    public void loadNativeAd(String adUnitId) {
        // A null or empty id stops here with a toast and no request, so none of the ad callbacks
        // fire.
        if (TextUtils.isEmpty(adUnitId)) {
            Toast.makeText(this, "请输入广告位id", Toast.LENGTH_SHORT).show();
            return;
        }
        // This activity is passed as the listener, so load results come back to onAdLoaded or
        // onAdFailed here.
        nativeAd = new IFLYNativeAd(this, adUnitId, this);
        // The OAID held by MyApp is handed to the ad SDK as a request parameter.
        nativeAd.setParameter("oaid", MyApp.OAID);
        nativeAd.setParameter("debug_mode", true);
        nativeAd.loadAd();
    }

    public void showAD() {
        // The image and icon loads are skipped when their URL is empty, which leaves those
        // ImageViews as they were. The four text fields are set regardless, even to null or empty
        // values.
        if (!TextUtils.isEmpty(adItem.getImgUrl())) {
            Glide.with(this).load(adItem.getImgUrl()).into((ImageView) findViewById(R.id.op_img_poster));
        }
        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            Glide.with(this).load(adItem.getIconUrl()).into((ImageView) findViewById(R.id.op_img_logo));
        }
        ((TextView) (findViewById(R.id.op_text_title))).setText(adItem.getTitle());
        ((TextView) (findViewById(R.id.op_text_desc))).setText(adItem.getDesc());
        ((TextView) (findViewById(R.id.op_text_content))).setText(adItem.getContent());
        ((TextView) (findViewById(R.id.op_ad_source_mark))).setText(adItem.getAdSourceMark());

        // A tap on the logo asks the ad item to show its introduction, while a tap on the poster
        // is reported through adItem.onClick.
        findViewById(R.id.op_img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adItem.showIntroduce();
            }
        });

        // 注册原生广告交互事件
        findViewById(R.id.op_img_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adItem.onClick(view);
            }
        });
        // 注册原生广告曝光
        if (adItem.onExposure(findViewById(R.id.op_img_poster))) {
            Log.d("Ad_Android_Demo", "onExposure");
        }

    }


    @Override
    public void onAdLoaded(NativeDataRef adItem) {

        // The item is stored before showAD runs, because showAD reads it from the field rather
        // than taking a parameter.
        this.adItem = adItem;
        showAD();

        StringBuilder sb = new StringBuilder();
        if (adItem.getImgList().size() > 0) {
            sb.append("imgList:" + adItem.getImgList().size() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getAppName())) {
            sb.append("appName:" + adItem.getAppName() + "\n");
        }
        if (adItem.getDownloads() > 0) {
            sb.append("appDownloads:" + adItem.getDownloads() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getRating())) {
            sb.append("rating:" + adItem.getRating() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getAppVer())) {
            sb.append("appVer:" + adItem.getAppVer() + "\n");
        }
        if (adItem.getAppSize() > 0) {
            sb.append("appSize:" + adItem.getAppSize() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getPhone())) {
            sb.append("phone:" + adItem.getPhone() + "\n");
        }
        if (adItem.getLikes() > 0) {
            sb.append("likes:" + adItem.getLikes() + "\n");
        }
        if (adItem.getOriginalPrice() > 0) {
            sb.append("oriprice:" + adItem.getOriginalPrice() + "\n");
        }
        if (adItem.getCurrentPrice() > 0) {
            sb.append("curPrice:" + adItem.getCurrentPrice() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getSponsored())) {
            sb.append("sponsored:" + adItem.getSponsored() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getAddress())) {
            sb.append("address:" + adItem.getAddress() + "\n");
        }
        if (adItem.getDisplayLabels() != null && adItem.getDisplayLabels().size() > 0) {
            sb.append("displaySize:" + adItem.getDisplayLabels().size() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getAdSourceMark())) {
            sb.append("mark:" + adItem.getAdSourceMark() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getImgUrl())) {
            sb.append("imgUrl:" + adItem.getImgUrl() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            sb.append("iconUrl:" + adItem.getIconUrl() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getTitle())) {
            sb.append("title:" + adItem.getTitle() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getDesc())) {
            sb.append("desc:" + adItem.getDesc() + "\n");
        }
        if (!TextUtils.isEmpty(adItem.getContent())) {
            sb.append("content:" + adItem.getContent() + "\n");
        }


        if (!TextUtils.isEmpty(adItem.getBrand())) {
            sb.append("brand:" + adItem.getBrand() + "\n");
        }

        if (!TextUtils.isEmpty(adItem.getCtatext())) {
            sb.append("ctatext:" + adItem.getCtatext() + "\n");
        }
    }

    /**
     * A failed load leaves the ad views and adItem as they were.
     */
    @Override
    public void onAdFailed(AdError error) {

    }

    /**
     * onConfirm and onCancel only write a debug log line.
     */
    @Override
    public void onConfirm() {
        Log.d("Ad_Android_Demo", "onConfirm");
    }

    @Override
    public void onCancel() {
        Log.d("Ad_Android_Demo", "onCancel");
    }

    private void initView() {
    }

}
