/*
 * Shows the user's withdrawable balance, lets them pick a withdrawal amount from new-user tiers,
 * regular tiers or a typed custom amount, submits the withdrawal, and fills a native ad block. On
 * create, initView wires the two tier lists before initData starts the user-info request, the
 * cash-config request and the ad load, because the config callback writes into both adapters. The
 * tier click listeners and the custom-amount dialog all write the shared money field, which holds
 * either an amount string, "over" for a used-up tier, or "" for no choice. The withdraw button
 * reads money and calls userCash, and a successful withdrawal reloads both user info and config so
 * counts and balance stay current.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norvitro.weshare.adapter.WithdrawalOneAdapter;
import com.norvitro.weshare.adapter.WithdrawalTwoAdapter;
import com.norvitro.weshare.bean.CashConfigBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.event.UserInfoRefresh;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.widget.CommItemDecoration;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可提现余额页面
 */
public class AvailableBalanceActivity extends BaseActivity implements IFLYNativeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.my_balance_money)
    TextView myBalanceMoney;
    @BindView(R.id.frozen_money)
    TextView frozenMoney;
    @BindView(R.id.ll_frozen_money)
    LinearLayout llFrozenMoney;
    @BindView(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;
    @BindView(R.id.iv_income_curve)
    ImageView ivIncomeCurve;
    @BindView(R.id.rl_income_detail)
    RelativeLayout rlIncomeDetail;
    @BindView(R.id.gridView_1)
    RecyclerView gridView1;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.gridView_2)
    RecyclerView gridView2;
    @BindView(R.id.iv_question_1)
    ImageView ivQuestion1;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.iv_question_2)
    ImageView ivQuestion2;
    @BindView(R.id.my_balance)
    TextView myBalance;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Horizontal list of new-user tiers; its selected position is cleared whenever a regular tier
     * is picked, so only one of the two lists shows a selection.
     */
    private WithdrawalOneAdapter oneAdapter;
    /**
     * Grid of regular tiers whose last cell is the custom-amount slot appended in cashConfig.
     */
    private WithdrawalTwoAdapter twoAdapter;

    /**
     * Created in initData, so every request method must run after initData.
     */
    private DataRepository dataRepository;
    private UserInfoBean userInfoBean;
    /**
     * balance is the server's balance string passed on to the withdrawal screen; money is the
     * amount sent by userCash or one of the sentinels "over" and "".
     */
    private String balance, money;
    /**
     * User grade from user info; it stays 0 until that request succeeds, so the
     * immediate-withdrawal button refuses before then.
     */
    private int vip;
    /**
     * Input of the custom-amount dialog, assigned each time that dialog binds its view.
     */
    private EditText edMoney;
    private IFLYNativeAd nativeAd;
    /**
     * Last loaded ad, set in onAdLoaded before showAD reads it.
     */
    private NativeDataRef adItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour and light mode are applied before super.onCreate runs.
        setThisStatusBarColor(R.drawable.gradient_color);
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_available_balance);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // New-user tiers scroll sideways in one row with white 15-unit dividers added below.
        gridView1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        oneAdapter = new WithdrawalOneAdapter(this);
        gridView1.setAdapter(oneAdapter);
        gridView1.addItemDecoration(new CommItemDecoration(this, LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.white), 15));

        // Regular tiers wrap three per row, so four entries (three tiers plus the custom slot)
        // take two rows.
        gridView2.setLayoutManager(new GridLayoutManager(this, 3));
        twoAdapter = new WithdrawalTwoAdapter(this);
        gridView2.setAdapter(twoAdapter);
    }

    private void initData() {
        // The repository must exist before the three loads below, which all go through it or need
        // the activity.
        dataRepository = Injection.dataRepository(this);
        getUserInfo();
        cashConfig();
        loadNativeAd("YOUR_AD_UNIT_ID");
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        //显示由指定上下文构成的加载动画视图
        ViewLoading.show(this);
        // Each request sends the login token, a method name that selects the server action, and a
        // fixed site token.
        Map<String, String> params = new HashMap<>();
        params.put("token", FastData.getToken());
        params.put("method", "user.info");
        params.put("site_token", "123456");
        dataRepository.getUserInfo(params, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                // The loading view is dismissed in both callbacks so a failed request does not
                // leave it showing.
                ViewLoading.dismiss(AvailableBalanceActivity.this);
                userInfoBean = (UserInfoBean) o;
                // Only a true status updates the screen; otherwise the old balance text and grade
                // stay as they were.
                if (userInfoBean.isStatus()) {
                    balance = userInfoBean.getData().getBalance();
                    myBalanceMoney.setText(userInfoBean.getData().getBalance());
                    vip = userInfoBean.getData().getGrade();
                }
            }

            @Override
            public void onFailure(String error) {
                ViewLoading.dismiss(AvailableBalanceActivity.this);
            }
        });
    }

    /**
     * 获取用户提现配置
     */
    private void cashConfig() {
        // No loading view here; it runs alongside getUserInfo, which already shows one.
        Map<String, String> params = new HashMap<>();
        params.put("token", FastData.getToken());
        params.put("method", "user.cashconfig");
        params.put("site_token", "123456");
        dataRepository.cashConfig(params, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                CashConfigBean cashConfigBean = (CashConfigBean) o;
                if (cashConfigBean.isStatus()) {
                    // The code reads indexes 0 and 1 directly, so the new-user list must hold at
                    // least two tiers.
                    List<CashConfigBean.DataBean.ConfigBean.NewhandBean> newHand = cashConfigBean.getData().getConfig().getNewhand();
                    // Preselects the first tier that still has withdrawals left: if tier 0 has
                    // iscash 1 and num 1, position 1 is selected and money becomes tier 1's
                    // amount.
                    if (newHand.get(0).getIscash() >= newHand.get(0).getNum()) {
                        oneAdapter.setPos(1);
                        money = newHand.get(1).getMoney();
                    } else {
                        oneAdapter.setPos(0);
                        money = newHand.get(0).getMoney();
                    }
                    // When the second new-user tier is also used up, the whole new-user block is
                    // hidden, its help icon is shown, and money is cleared so a regular tier must
                    // be chosen.
                    if (newHand.get(1).getIscash() >= newHand.get(1).getNum()) {
                        llNew.setVisibility(View.GONE);
                        ivQuestion2.setVisibility(View.VISIBLE);
                        money = "";
                    }
                    oneAdapter.setData(newHand);
                    List<CashConfigBean.DataBean.ConfigBean.NormalBean> normal = cashConfigBean.getData().getConfig().getNormal();
                    // Appends a copy of the last regular tier's amount as an extra cell; with
                    // three tiers the list grows to four, and position 3 becomes the custom-amount
                    // slot.
                    CashConfigBean.DataBean.ConfigBean.NormalBean normalBean = new CashConfigBean.DataBean.ConfigBean.NormalBean();
                    normalBean.setMoney(normal.get(normal.size() - 1).getMoney());
                    normal.add(normalBean);
                    twoAdapter.setData(normal);
                    oneAdapter.setmOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<CashConfigBean.DataBean.ConfigBean.NewhandBean>() {
                        @Override
                        public void onItemViewClick(View view, int pos, CashConfigBean.DataBean.ConfigBean.NewhandBean newhandBean) {
                            // Clears any regular-tier selection so the two lists never both show a
                            // choice.
                            if (twoAdapter.isSelect()) {
                                twoAdapter.setPos(-1);
                            }
                            // A tier whose iscash equals num marks money as "over", which the
                            // withdraw button rejects; otherwise the tier's amount is taken.
                            oneAdapter.setPos(pos);
                            //提现次数已用完
                            if (newhandBean.getIscash() == newhandBean.getNum()) {
                                money = "over";
                                //否则显示金额
                            } else {
                                money = newhandBean.getMoney();
                            }
                        }
                    });
                    // Captured once per config load; regular tiers stay locked until the second
                    // new-user tier has been withdrawn at least once, and a reload after a
                    // withdrawal refreshes it.
                    final int is50cash = newHand.get(1).getIscash();
                    twoAdapter.setmOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<CashConfigBean.DataBean.ConfigBean.NormalBean>() {
                        @Override
                        public void onItemViewClick(View view, int pos, CashConfigBean.DataBean.ConfigBean.NormalBean normalBean) {
                            //是否完成新人首提
                            if (is50cash >= 1) {
                                // Picking a regular tier clears the new-user selection, the mirror
                                // of the new-user listener.
                                if (oneAdapter.isSelect()) {
                                    oneAdapter.setPos(-1);
                                }
                                // The comparison below uses the list after the append, so only the
                                // added last cell opens the dialog.
                                twoAdapter.setPos(pos);
                                //点击的不是最后一个（自定义金额）
                                if (pos < normal.size() - 1) {
                                    //次数为0表示不限次数
                                    if (normalBean.getNum() == 0) {
                                        // A num of 0 means no limit, so the amount is taken
                                        // without checking the used count.
                                        money = normalBean.getMoney();
                                        return;
                                    }
                                    //提现次数已用完
                                    if (normalBean.getIscash() == normalBean.getNum()) {
                                        money = "over";
                                        //否则显示金额
                                    } else {
                                        money = normalBean.getMoney();
                                    }
                                } else {
                                    // Nothing is sent until an amount is confirmed in the dialog.
                                    money = "";
                                    // money stays "" unless the dialog's confirm passes its range
                                    // checks, so pressing withdraw after cancelling asks for an
                                    // amount.
                                    showMoneyDialog();
                                }
                            } else {
                                // Shown for every regular-tier click while the new-user withdrawal
                                // is still pending; no selection changes.
                                ToastUtils.showToast("请先完成新人首提");
                            }
                        }
                    });

                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 展示提现说明页面
     */
    private void showDialog() {
        // Help dialog at 70% of screen width and 50% of height; a tap outside closes it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_available)
                .setCancelableOutside(true)
                .setScreenWidthAspect(this, 0.7f)
                .setScreenHeightAspect(this, 0.5f)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    /**
     * 自定义金额弹框
     */
    private void showMoneyDialog() {
        // Tapping outside does not close it, so only cancel or confirm leave the dialog.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.money_confirm_dialog)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // Stores the input field so the confirm branch can read it after binding.
                        edMoney = viewHolder.itemView.findViewById(R.id.ed_money);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                double amount;
                                try {
                                    // Text that is not a number, including an empty field, gets
                                    // the same minimum-amount message as a too-small value.
                                    amount = Double.parseDouble(edMoney.getText().toString());
                                } catch (NumberFormatException e) {
                                    ToastUtils.showToast("请输入大于200元的金额");
                                    return;
                                }
                                // The range is above 200 up to 5000 inclusive: 200 is rejected,
                                // 200.01 and 5000 pass, 5000.01 is rejected.
                                if (amount <= 200.0d) {
                                    ToastUtils.showToast("请输入大于200元的金额");
                                    return;
                                }
                                if (amount > 5000.d) {
                                    ToastUtils.showToast("单笔提现金额不能超过5000元");
                                    return;
                                }
                                //获取自定义金额后设置为本次提现的金额
                                money = edMoney.getText().toString();
                                // money keeps the text as typed, not the parsed double, and the
                                // grid is given the same string to display.
                                twoAdapter.setMoney(money);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 判断是否显示新手项
     */
    private boolean isShowNewHand(List<CashConfigBean.DataBean.ConfigBean.NewhandBean> newhand) {
        // Returns true as soon as any new-user tier has iscash equal to 1, and false for an empty
        // list.
        for (int i = 0; i < newhand.size(); i++) {
            if (newhand.get(i).getIscash() == 1) {
                return true;
            }
        }
        return false;
    }

    //接受eventbus 刷新收益金额数据
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(UserInfoRefresh refresh) {
        // Reloads user info whenever a refresh event arrives; it runs on the main thread, so the
        // callbacks may touch views.
        getUserInfo();
    }

    /**
     * One handler serves every clickable view; the two help icons share the same dialog.
     */
    @OnClick({R.id.go_back, R.id.rl_income_detail, R.id.immediate_withdrawal, R.id.tv_withdrawal, R.id.iv_question_1, R.id.iv_question_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            //立即提现
            case R.id.immediate_withdrawal:
                // Grades below 3 cannot open the withdrawal screen.
                if (vip < 3) {
                    ToastUtils.showToast("成为vip之后才可提现");
                    return;
                }
                // balance may still be null if the user-info request has not succeeded yet.
                Intent intent = new Intent(this, BalanceCashWithdrawalActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);

                break;
            //收益详情
            case R.id.rl_income_detail:
                ActivityUtils.startActivity(this, AccountDetailActivity.class);
                break;
            case R.id.tv_withdrawal:
                // "over" is tested before the empty check, so an exhausted tier gets its own
                // message.
                if ("over".equals(money)) {
                    ToastUtils.showToast("您的提取次数已用完");
                    return;
                }
                // isEmpty also covers a null money, the state before config has loaded.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请选择提现金额");
                    return;
                }
                userCash(money);
                break;
            case R.id.iv_question_1:
            case R.id.iv_question_2:
                showDialog();
                break;
        }

    }


    /**
     * 提现
     */
    private void userCash(String money) {
        // The loading view is removed in both callbacks.
        ViewLoading.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("token", FastData.getToken());
        params.put("method", "user.cashapp");
        params.put("site_token", "123456");
        // money is the selected tier amount or the custom text, sent as the string it holds.
        params.put("money", money);
        dataRepository.userCash(params, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(AvailableBalanceActivity.this);
                StatusBean statusBean = (StatusBean) o;
                // On success both balance and tier counts are reloaded, which can move the
                // preselected tier or hide the new-user block.
                if (statusBean.isStatus()) {
                    getUserInfo();
                    cashConfig();
                }
                // The server's message is shown whether or not the status was true.
                ToastUtils.showToast(statusBean.getMsg());

            }

            @Override
            public void onFailure(String error) {
                ViewLoading.dismiss(AvailableBalanceActivity.this);
            }
        });
    }

    public void loadNativeAd(String adId) {
        // An empty id stops the load with a toast, so no ad object is created.
        if (TextUtils.isEmpty(adId)) {
            Toast.makeText(this, "请输入广告位id", Toast.LENGTH_SHORT).show();
            return;
        }

        // This activity is the listener, so the load result arrives in onAdLoaded or onAdFailed.
        nativeAd = new IFLYNativeAd(this, adId, this);
        nativeAd.setParameter("oaid", MyApp.OAID);
        nativeAd.setParameter("debug_mode", true);

        // Loading is asynchronous; the ad views stay empty until onAdLoaded.
        nativeAd.loadAd(); // 加载广告
    }

    public void showAD() {
        // 展示原生广告内容
        if (!TextUtils.isEmpty(adItem.getImgUrl())) {
            // Images are loaded only when their URL is non-empty; the text views are always set.
            Glide.with(AvailableBalanceActivity.this)
                    .load(adItem.getImgUrl())
                    .into((ImageView) findViewById(R.id.op_img_poster));
        }
        // Same check for the small logo image.
        if (!TextUtils.isEmpty(adItem.getIconUrl())) {
            Glide.with(AvailableBalanceActivity.this)
                    .load(adItem.getIconUrl())
                    .into((ImageView) findViewById(R.id.op_img_logo));
        }
        ((TextView) findViewById(R.id.op_text_title)).setText(adItem.getTitle());
        ((TextView) findViewById(R.id.op_text_desc)).setText(adItem.getDesc());
        ((TextView) findViewById(R.id.op_text_content)).setText(adItem.getContent());
        ((TextView) findViewById(R.id.op_ad_source_mark)).setText(adItem.getAdSourceMark());

        // A tap on the logo opens the ad's introduction.
        findViewById(R.id.op_img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adItem.showIntroduce();
            }
        });
        // A tap on the poster is handed to the ad object with the tapped view.
        findViewById(R.id.op_img_poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adItem.onClick(v);
            }
        });

        // Reports the poster as shown; the log line is written only when the call returns true.
        if (adItem.onExposure(findViewById(R.id.op_img_poster))) {
            Log.d("Ad_Android_Demo", "onExposure");
        }
    }


    @Override
    public void onAdLoaded(NativeDataRef adItem) {
        // The ad is stored before showAD, which reads the field rather than the parameter.
        this.adItem = adItem;
        showAD();

        // Collects each non-empty ad property as a "label:value" line, skipping zero counts and
        // empty strings.
        StringBuilder sb = new StringBuilder();
        if (adItem.getImgList().size() > 0)
            sb.append("imgList:" + adItem.getImgList().size() + "\n");
        if (!TextUtils.isEmpty(adItem.getAppName()))
            sb.append("appName:" + adItem.getAppName() + "\n");
        if (adItem.getDownloads() > 0)
            sb.append("appDownloads:" + adItem.getDownloads() + "\n");
        if (!TextUtils.isEmpty(adItem.getRating()))
            sb.append("rating:" + adItem.getRating() + "\n");
        if (!TextUtils.isEmpty(adItem.getAppVer()))
            sb.append("appVer:" + adItem.getAppVer() + "\n");
        if (adItem.getAppSize() > 0)
            sb.append("appSize:" + adItem.getAppSize() + "\n");
        if (!TextUtils.isEmpty(adItem.getPhone()))
            sb.append("phone:" + adItem.getPhone() + "\n");
        if (adItem.getLikes() > 0)
            sb.append("likes:" + adItem.getLikes() + "\n");
        if (adItem.getOriginalPrice() > 0)
            sb.append("oriprice:" + adItem.getOriginalPrice() + "\n");
        if (adItem.getCurrentPrice() > 0)
            sb.append("curPrice:" + adItem.getCurrentPrice() + "\n");
        if (!TextUtils.isEmpty(adItem.getSponsored()))
            sb.append("sponsored:" + adItem.getSponsored() + "\n");
        if (!TextUtils.isEmpty(adItem.getAddress()))
            sb.append("address:" + adItem.getAddress() + "\n");
        if (adItem.getDisplayLabels() != null && adItem.getDisplayLabels().size() > 0)
            sb.append("displaySize:" + adItem.getDisplayLabels().size() + "\n");
        if (!TextUtils.isEmpty(adItem.getAdSourceMark()))
            sb.append("mark:" + adItem.getAdSourceMark() + "\n");
        if (!TextUtils.isEmpty(adItem.getImgUrl()))
            sb.append("imgUrl:" + adItem.getImgUrl() + "\n");
        if (!TextUtils.isEmpty(adItem.getIconUrl()))
            sb.append("iconUrl:" + adItem.getIconUrl() + "\n");
        if (!TextUtils.isEmpty(adItem.getTitle()))
            sb.append("title:" + adItem.getTitle() + "\n");
        if (!TextUtils.isEmpty(adItem.getDesc()))
            sb.append("desc:" + adItem.getDesc() + "\n");
        if (!TextUtils.isEmpty(adItem.getContent()))
            sb.append("content:" + adItem.getContent() + "\n");
        if (!TextUtils.isEmpty(adItem.getBrand()))
            sb.append("brand:" + adItem.getBrand() + "\n");
        if (!TextUtils.isEmpty(adItem.getCtatext()))
            sb.append("ctatext:" + adItem.getCtatext() + "\n");

    }

    /**
     * A failed load leaves the ad views as they are.
     */
    @Override
    public void onAdFailed(AdError error) {
    }

    @Override
    public void onConfirm() {
        // This and onCancel only write a log line for the ad callbacks.
        Log.d("Ad_Android_Demo", "onConfirm");
    }

    @Override
    public void onCancel() {
        Log.d("Ad_Android_Demo", "onCancel");
    }
}
