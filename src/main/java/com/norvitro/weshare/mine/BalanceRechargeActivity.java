/*
 * Recharges the user's balance. The user picks one of two payment options and enters an amount.
 * Confirm sends an "adbalance.create" request, and the order id it returns is then paid. With
 * "adapay", a "user.pay" request returns pay_info, which is opened in an external payment app by
 * URL scheme. With "wxpay", a mini program is launched through IWXAPI with the order id and user
 * token in its path. A "pay_recharge_success" String event, handled on the main thread, opens
 * PayRechargeActivity and closes this screen.
 */
package com.norvitro.weshare.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.AdBalanceCreateBean;
import com.norvitro.weshare.bean.AdaPayBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_icon_wx)
    ImageView ivIconWx;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_icon_alipay)
    ImageView ivIconAlipay;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The default of "adapay" matches the box that initView checks. The option rows overwrite it,
     * and multiplePay reads it to choose the payment path.
     */
    private String payment_code = "adapay";

    private boolean pay = false;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_recharge_balance);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // Keeps the UI in step with the default payment_code.
        checkboxAli.setChecked(true);
    }

    private void initData() {

        dataRepository = Injection.dataRepository(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_ali, R.id.rl_wx, R.id.tv_confirm, R.id.tv_record, R.id.tv_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;

            case R.id.rl_wx:

                // Both boxes are cleared before one is checked, so exactly one box stays checked
                // whichever row was tapped earlier.
                checkboxWx.setChecked(false);
                checkboxAli.setChecked(false);

                checkboxWx.setChecked(true);
                payment_code = "wxpay";
                break;

            case R.id.rl_ali:

                checkboxWx.setChecked(false);
                checkboxAli.setChecked(false);

                checkboxAli.setChecked(true);
                payment_code = "adapay";
                break;

            case R.id.tv_confirm:

                // Only empty input is rejected here; any other text is sent as the money value
                // exactly as typed.
                if (TextUtils.isEmpty(edMoney.getText()
                        .toString())) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                } else {

                    adbalanceCreate(edMoney.getText()
                            .toString());
                }
                break;

            // The record and problem entries only show a "not yet available" toast.
            case R.id.tv_record:

                ToastUtils.showToast("暂未开放");
                break;

            case R.id.tv_problem:

                ToastUtils.showToast("暂未开放");
                break;
        }
    }

    /**
     * A loader is shown, and both callbacks dismiss it. A failure or a false status ends silently,
     * with no order and no toast.
     */
    private void adbalanceCreate(String money) {

        ViewLoading.show(this);

        Map<String, String> map = new HashMap<>();

        map.put("token", FastData.getToken());
        map.put("method", "adbalance.create");
        map.put("site_token", "123456");
        map.put("money", money);
        dataRepository.adbalanceCreate(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {

                ViewLoading.dismiss(BalanceRechargeActivity.this);

            }

            @Override
            public void onSuccess(Object object) {

                ViewLoading.dismiss(BalanceRechargeActivity.this);

                AdBalanceCreateBean bean = (AdBalanceCreateBean) object;
                if (bean.isStatus()) {
                    // For this request, bean.getData() is the order id that multiplePay pays.
                    multiplePay(bean.getData());
                }

            }
        });
    }

    /**
     * Example: with "wxpay" it calls jump, and with "adapay" it calls adaPay. Any other code,
     * "balancepay" included, starts no payment, yet pay is still set to true.
     */
    private void multiplePay(String order_id) {
        if (!payment_code.equals("balancepay")) {
            if (payment_code.equals("adapay")) {
                adaPay(order_id);
            } else if (payment_code.equals("wxpay")) {
                jump(order_id);
            }
        }
        pay = true;
    }

    /**
     * Depends on MyApp.mWxApi having been initialised. The mini program receives the order id,
     * type=20 and the current token as query parameters.
     */
    private void jump(String order_id) {
        IWXAPI wxApi = MyApp.mWxApi;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        String url =
                "/pages/app/pay/pay?order_id=" + order_id + "&type=20&userToken=" + FastData
                        .getToken();
        req.path = url;
        // Requests the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * Sends a second request for the created order with payment_code fixed to "adapay", and
     * payment_type 20 to match the type in jump's path.
     */
    private void adaPay(String order_id) {

        ViewLoading.show(this);

        Map<String, String> map = new HashMap<>();

        map.put("site_token", "123456");
        map.put("token", FastData.getToken());
        map.put("method", "user.pay");
        map.put("ids", order_id);
        map.put("payment_code", "adapay");
        map.put("payment_type", "20");
        map.put("memo", "");

        dataRepository.adaPay(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {

                ViewLoading.dismiss(BalanceRechargeActivity.this);

            }

            @Override
            public void onSuccess(Object object) {

                ViewLoading.dismiss(BalanceRechargeActivity.this);

                AdaPayBean bean = (AdaPayBean) object;
                // With a false status nothing happens. With a true status, the pay_info nested in
                // data.expend is handed to aliPay.
                if (bean.isStatus()) {
                    String payInfo = bean.getData()
                            .getExpend()
                            .getPay_info();

                    aliPay(payInfo);
                }
            }
        });
    }

    /**
     * Opens the payment app through its URL scheme, with payInfo as the qrcode parameter. Without
     * that app a toast says so.
     */
    private void aliPay(String payInfo) {
        // payInfo is appended to the query exactly as received, with no encoding.
        String scheme = "alipays://platformapi/startapp?saId=10000007&qrcode=" + payInfo;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(scheme);
        intent.setData(uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("请先安装支付宝");
        }
    }

    /**
     * Runs on the main thread and takes priority 100 over lower-priority subscribers to String
     * events posted on the same thread.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {

        // Any other String message is ignored.
        if (message.equals("pay_recharge_success")) {

            //充值成功页面
            ActivityUtils.startActivityAndFinish(this, PayRechargeActivity.class);
        }
    }
}
