/*
 * Lets the user pay for one order, given as the order_id and order_money intent extras, by one of
 * three routes picked by payment_code. The routes are a balancepay request to the server, an
 * adapay request whose returned pay_info opens Alipay through an alipays URI, and launching a
 * WeChat mini program page. onCreate binds the views and fetches the user's balance, which decides
 * whether the balance row shows and later feeds the confirm dialog. Tapping tv_go_buy goes through
 * showPayCommitDialog when the balance switch is on, and straight to multiplePay otherwise;
 * multiplePay starts the matching route and sets pay. String events passed to onEvent then open
 * the success screen or return to the order list.
 */
package com.norvitro.weshare.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.AdaPayBean;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.bean.UserPayBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.rl_order_code)
    RelativeLayout rlOrderCode;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.rl_order_money)
    RelativeLayout rlOrderMoney;
    @BindView(R.id.iv_pay_mode_wechat)
    ImageView ivPayModeWechat;
    @BindView(R.id.tv_pay_mode_wechat)
    TextView tvPayModeWechat;
    @BindView(R.id.iv_right_mark_1)
    ImageView ivRightMark1;
    @BindView(R.id.rl_pay_mode_wechat)
    RelativeLayout rlPayModeWechat;
    @BindView(R.id.iv_pay_mode_balance)
    ImageView ivPayModeBalance;
    @BindView(R.id.tv_pay_mode_balance)
    TextView tvPayModeBalance;
    @BindView(R.id.iv_right_mark_2)
    ImageView ivRightMark2;
    @BindView(R.id.rl_pay_mode_balance)
    RelativeLayout rlPayModeBalance;

    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.tv_balance_money_1)
    TextView tvBalanceMoney1;
    /**
     * Its on state decides two things: whether tv_go_buy shows the confirm dialog, and the
     * can_use_balance flag that adaPay and jump send.
     */
    @BindView(R.id.switch_button)
    SwitchView switch_button;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.rl_pay_mode)
    LinearLayout rlPayMode;

    private DataRepository dataRepository;
    /**
     * Balance text from user.info, parsed with Double.parseDouble both in getUserInfo and in the
     * confirm dialog, so it must hold a number by the time the dialog binds.
     */
    private String balance;
    private boolean isBalance = false;
    private String order_id;
    /**
     * Order amount text from the intent. It is shown as is and only parsed, as a double, in the
     * confirm dialog.
     */
    private String order_money;
    /**
     * Display name of the non-balance method, used in the dialog's split message. bindView sets it
     * for adapay or wxpay and leaves it unchanged for balancepay.
     */
    private String paymode;

    /**
     * Set by multiplePay once a payment route has been started; onEvent only reacts to backstage
     * after that.
     */
    private boolean pay = false;
    /**
     * Selected route: adapay (the default, matching the first check mark), wxpay or balancepay.
     * multiplePay dispatches on it, and the confirm dialog may switch it to balancepay.
     */
    private String payment_code = "adapay";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // ButterKnife fills the @BindView fields here, so initView and initData must run after
        // this call or they would write into null views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // This start state matches the default payment_code adapay: the first check mark is shown
        // and the second hidden.
        ivRightMark1.setVisibility(View.VISIBLE);
        ivRightMark2.setVisibility(View.GONE);
        order_id = getIntent().getStringExtra("order_id");
        order_money = getIntent().getStringExtra("order_money");
        tvOrderCode.setText(order_id);
        tvOrderMoney.setText(order_money);
    }

    private void initData() {
        // The repository must exist before getUserInfo and any payment call use it.
        dataRepository= Injection.dataRepository(this);
        getUserInfo();
    }
    //个人信息获取

    private void getUserInfo(){
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.info");
        map.put("site_token", "123456");
        // Loads the balance that the confirm dialog later parses. On failure, or when status is
        // false, balance stays unset; a failure is toasted.
        dataRepository.getUserInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(OrderPayActivity.this);
                ToastUtils.showToast(errorMsg);
            }
            @Override
            public void onSuccess(Object datas) {
                ViewLoading.dismiss(OrderPayActivity.this);
                UserInfoBean userInfoBean = (UserInfoBean) datas;
                if(userInfoBean.isStatus()){
                    balance = userInfoBean.getData().getBalance();
                    //余额为0则不展示
                    if(Double.parseDouble(balance) <= 0){
                        rlBalance.setVisibility(View.GONE);
                    }else {
                        rlBalance.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }
    /**
     * Opens the WeChat mini program pay page for the order through the shared API object, sending
     * can_use_balance 1 or 0 from the switch and the user token in the query; nothing here waits
     * for a result.
     */
    private void jump(String order_ids) {
        IWXAPI msgApi = MyApp.mWxApi;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName =  "YOUR_MINI_PROGRAM_ID";
        if(switch_button.isOpened()){
            // Example: for order 42 with the switch on, the path is
            // /pages/app/pay/pay?order_id=42&type=1&can_use_balance=1&userToken= followed by the
            // token.
            req.path = "/pages/app/pay/pay?order_id="+order_ids + "&type=1&can_use_balance=1"+"&userToken="+ FastData.getToken();
        }else {
            req.path = "/pages/app/pay/pay?order_id="+order_ids + "&type=1&can_use_balance=0"+"&userToken="+ FastData.getToken();
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        msgApi.sendReq(req);
    }

    //adapay支付
    private void adaPay(String order_id) {
        // Makes the same user.pay call as userPay, but with payment_code adapay, an empty memo and
        // a can_use_balance flag taken from the switch.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("site_token", "123456");
        map.put("token", FastData.getToken());
        map.put("method", "user.pay");
        map.put("ids", order_id);
        map.put("payment_code", "adapay");
        map.put("payment_type", "1");
        map.put("memo", "");

        if (switch_button.isOpened()) {
            map.put("can_use_balance", "1");
        } else {
            map.put("can_use_balance", "0");
        }
        // On failure only the loading view is dismissed, with no message; on a false status
        // nothing further happens.
        dataRepository.adaPay(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(OrderPayActivity.this);
            }

            @Override
            public void onSuccess(Object datas) {
                ViewLoading.dismiss(OrderPayActivity.this);
                AdaPayBean adaPayBean = (AdaPayBean) datas;
                if (adaPayBean.isStatus()) {
                    // pay_info is passed on as received and appended to the alipays URI in aliPay.
                    String pay_info = adaPayBean.getData().getExpend().getPay_info();
                    //和支付宝交互
                    aliPay(pay_info);
                }
            }


        });
    }

    /**
     * Runs on the main thread. pay_success opens PaySuccessActivity with type 1 and
     * pay_tqm_success with type 2. backstage returns to OrderActivity and finishes this screen,
     * but only once multiplePay has set pay.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("pay_success")) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }if (msg.equals("pay_tqm_success")) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        }
        if (msg.equals("backstage") && pay) {
            ActivityUtils.startActivityAndFinish(OrderPayActivity.this, OrderActivity.class);
        }
    }


    /**
     * Appends pay_info as the qrcode parameter of an alipays URI. If no installed app handles that
     * scheme, a toast says so.
     */
    private void aliPay(String pay_info) {
        String uri = "alipays://platformapi/startapp?saId=10000007" +
                "&qrcode=" + pay_info;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装支付宝");
        }

    }
    /**
     * Confirm dialog shown when the balance switch is on; its text depends on whether the balance
     * covers order_money, and tv_sure passes the order to multiplePay. chosen_code keeps the
     * method picked before the dialog, so cancel can undo the switch to balancepay that bindView
     * may make.
     */
    private void showPayCommitDialog(final String order_id) {
        final String chosen_code = payment_code;
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.pay_commit_dialog)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        TextView tvContent = viewHolder.itemView.findViewById(R.id.tv_content);
                        //判断余额是否支付这个 再决定拼接支付
                        double total_money = Double.parseDouble(order_money);
                        double balanceMoney = Double.parseDouble(balance);
                        // paymode is only refreshed for adapay or wxpay, so the split message
                        // names the method the user picked.
                        if (!payment_code.equals("balancepay")){
                            if (payment_code.equals("adapay")){
                                paymode = "支付宝";
                            }else if (payment_code.equals("wxpay")){
                                paymode = "微信";
                            }
                        }
                        if (total_money > balanceMoney) {
                            tvContent.setText("当前余额" + balance + "元，抵扣余额还需" + paymode + "支付" + df.format((total_money - balanceMoney)) + "元");
                        } else {
                            tvContent.setText("确认使用余额支付" + df.format(total_money) + "元");
                            // This switch is what sends tv_sure to userPay instead of the chosen
                            // method.
                            payment_code = "balancepay";
                        }
                    }

                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                // Cancelling gives back the method the user chose.
                                payment_code = chosen_code;
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // Double quotes are stripped from the id first, so a quoted 42
                                // becomes 42.
                                String ids = order_id.replace("\"", "");
                                multiplePay(ids);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
    /**
     * Starts the route matching payment_code. An unknown code starts nothing, yet pay is still set
     * to true, which arms the backstage handling in onEvent.
     */
    private void multiplePay(String order_ids) {
        if (payment_code.equals("balancepay")) {
            userPay(order_ids);
        } else if (payment_code.equals("adapay")) {
            adaPay(order_ids);
        } else if (payment_code.equals("wxpay")) {
            jump(order_ids);
        }
        pay = true;
    }
    /**
     * Pays the order from the balance through user.pay with payment_code balancepay and an empty
     * memo.
     */
    private void userPay(String order_id) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("site_token", "123456");
        map.put("token", FastData.getToken());
        map.put("method", "user.pay");
        map.put("ids", order_id);
        map.put("payment_code", "balancepay");
        map.put("payment_type", "1");
        map.put("memo", "");
        dataRepository.userPay(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {
                // Failure only dismisses the loading view.
                ViewLoading.dismiss(OrderPayActivity.this);
            }

            @Override
            public void onSuccess(Object datas) {
                ViewLoading.dismiss(OrderPayActivity.this);
                UserPayBean userPayBean = (UserPayBean) datas;
                // A false status sends the user to OrderActivity and finishes this screen; the
                // server message is toasted in both cases.
                if (!userPayBean.isStatus()) {
                    ActivityUtils.startActivityAndFinish(OrderPayActivity.this, OrderActivity.class);
                }
                ToastUtils.showToast(userPayBean.getMsg());
            }

        });

    }
    /**
     * Shows the first check mark and hides the second, so only one is visible.
     */
    private void switchPayMode(ImageView shown, ImageView hidden) {
        if (shown.getVisibility() == View.GONE) {
            shown.setVisibility(View.VISIBLE);
        }
        if (hidden.getVisibility() == View.VISIBLE) {
            hidden.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_go_buy,R.id.rl_pay_mode_wechat, R.id.rl_pay_mode_balance})
    public void onViewClicked(View view) {
        // Tapping rl_pay_mode_wechat selects adapay and rl_pay_mode_balance selects wxpay; each
        // moves the check mark with switchPayMode.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_mode_wechat:
                payment_code = "adapay";
                switchPayMode(ivRightMark1,ivRightMark2);
                break;
            case R.id.rl_pay_mode_balance:
                payment_code = "wxpay";
                switchPayMode(ivRightMark2,ivRightMark1);
                break;
            case R.id.tv_go_buy:
                // With the switch on, the confirm dialog decides between the balance and the
                // chosen method. With it off, payment starts at once, and adapay or jump send
                // can_use_balance 0.
                if (switch_button.isOpened()) {
                    showPayCommitDialog(order_id);
                } else {
                    multiplePay(order_id);
                }
                break;
        }
    }
}
