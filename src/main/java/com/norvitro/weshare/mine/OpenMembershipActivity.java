/*
 * Runs a membership sign-up form and starts payment for it. The code button sends an SMS code
 * through sendsms. Confirm runs buyVip, which checks the form and then lets vipCreate send name,
 * phone, pid and code to the server. A successful create returns order ids, which multiplePay
 * routes by payment_code: "adapay" goes through adaPay to an Alipay intent, and "wxpay" opens a
 * WeChat mini program. payment_code is the state shared by the click handler and the pay path, and
 * a "vip_success" string event swaps this screen for VipActivity.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.graphics.Paint;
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
import com.norvitro.weshare.bean.AdaPayBean;
import com.norvitro.weshare.bean.SendSmsBean;
import com.norvitro.weshare.bean.UserPayBean;
import com.norvitro.weshare.bean.VipCreateBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.CountDownTimerUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.weshop.ArticleActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenMembershipActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_verification_code_1)
    TextView tvVerificationCode1;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_welcome_tip)
    TextView tvWelcomeTip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_icon_wx)
    ImageView ivIconWx;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.iv_icon_alipay)
    ImageView ivIconAlipay;
    @BindView(R.id.checkbox_ali)
    CheckBox checkboxAli;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_wx_1)
    RelativeLayout rlWx1;
    @BindView(R.id.rl_ali_1)
    RelativeLayout rlAli1;

    @BindView(R.id.tv_exchange_code)
    TextView tvExchangeCode;

    @BindView(R.id.ed_pid)
    EditText ed_pid;

    /**
     * Set in initData during onCreate, and every request method uses it, so no request may run
     * before onCreate has finished.
     */
    private DataRepository dataRepository;

    /**
     * Payment route read by multiplePay. It starts as "adapay" to match the Alipay box that
     * initView checks, and the rl_ali and rl_wx clicks switch it between "adapay" and "wxpay".
     */
    private String payment_code="adapay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_open_membership);
        // Binding must follow setContentView so the layout views exist, and must come before
        // initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with the underline flag alone, so the
        // exchange-code link shows underlined.
        tvExchangeCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A non-empty "phone" extra pre-fills the field; a missing or empty one leaves it for the
        // user to type.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
            edPhone.setText(getIntent().getStringExtra("phone"));
        }
        // The Alipay box starts checked, which agrees with the initial payment_code of "adapay".
        checkboxAli.setChecked(true);
    }

    private void initData() {
        dataRepository = Injection.dataRepository(OpenMembershipActivity.this);

    }

    /**
     * Sends the form as a "vip.create" request carrying the session token from FastData. The
     * loading dialog shown here is closed in both callbacks. The server message is toasted
     * whatever the status, but payment starts only on a true status.
     */
    private void vipCreate() {
        ViewLoading.show(OpenMembershipActivity.this);
        Map<String, String> mapUrl = new HashMap<>();
        mapUrl.put("token", FastData.getToken());
        mapUrl.put("method", "vip.create");
        mapUrl.put("site_token", "123456");
        mapUrl.put("name", edName.getText().toString());
        mapUrl.put("phone", edPhone.getText().toString());
        mapUrl.put("pid", ed_pid.getText().toString());
        mapUrl.put("smscode", edVerificationCode.getText().toString());
        dataRepository.vipCreate(mapUrl, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String message) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
            }

            @Override
            public void onSuccess(Object bean) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
                VipCreateBean vipCreateBean = (VipCreateBean) bean;
                if (vipCreateBean.isStatus()) {
                    // The returned data has every double quote removed before use as order ids,
                    // e.g. "\"88\"" becomes 88.
                    multiplePay(vipCreateBean.getData().replace("\"", ""));
                }
                ToastUtils.showToast(vipCreateBean.getMsg());
            }
        });
    }

    /**
     * One handler for every bound click, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_ali, R.id.rl_wx, R.id.tv_confirm, R.id.tv_exchange_code, R.id.tv_verification_code, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_ali:
                // Both boxes are cleared first, so only the tapped row's box ends up checked, and
                // payment_code is set to match it.
                checkboxWx.setChecked(false);
                checkboxAli.setChecked(false);
                checkboxAli.setChecked(true);
                payment_code="adapay";
                break;
            case R.id.rl_wx:
                checkboxWx.setChecked(false);
                checkboxAli.setChecked(false);
                checkboxWx.setChecked(true);
                payment_code="wxpay";
                break;
            case R.id.tv_confirm:
                buyVip();
                break;
            case R.id.tv_exchange_code:
                // Opens the exchange-code form with this screen's incoming "phone" extra, not with
                // whatever is typed in the field now.
                Intent intent=new Intent(OpenMembershipActivity.this,OpenMembershipActivity2.class);
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                Intent intent1=new Intent(OpenMembershipActivity.this,ArticleActivity.class);
                // Shows the agreement text by passing article id "14" to ArticleActivity.
                intent1.putExtra("article_id","14");
                startActivity(intent1);
                break;
            case R.id.tv_verification_code:
                // An empty phone field stops here with a prompt toast. No format check is made
                // before the request.
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入您的电话号码");
                    return;
                }
                sendsms(phone);
                break;
        }
    }

    /**
     * Asks the server to text a code to phone with "vip.sendsms". On a true status the code button
     * counts down 60000 ms in 1000 ms ticks, which gives 60 ticks. A failure only closes the
     * loading dialog.
     */
    private void sendsms(String phone) {
        ViewLoading.show(OpenMembershipActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.sendsms");
        map.put("site_token", "123456");
        map.put("phone", phone);
        dataRepository.sendsms(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String message) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
            }

            @Override
            public void onSuccess(Object bean) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
                SendSmsBean sendSmsBean = (SendSmsBean) bean;
                if (sendSmsBean.isStatus()) {
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        });
    }

    /**
     * Checks the agreement box, then name, phone and code, in that order, so the first missing
     * item is the one toasted. The pid field is not checked, so it may be sent empty.
     */
    private void buyVip() {
        if (!checkbox.isChecked()) {
            ToastUtils.showToast("请勾选用户协议");
            return;
        }
        if (TextUtils.isEmpty(edName.getText().toString())) {
            ToastUtils.showToast("请填写您的姓名");
            return;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.showToast("请填写您的电话");
            return;
        }
        if (TextUtils.isEmpty(edVerificationCode.getText().toString())) {
            ToastUtils.showToast("请填写您的验证码");
            return;
        }
        vipCreate();
    }

    /**
     * Pays the order ids with "user.pay" using the "balancepay" code and payment_type "7", then
     * toasts the server message.
     */
    private void vipPay(String ids){
        ViewLoading.show(OpenMembershipActivity.this);
        Map<String, String> mapUrl = new HashMap<>();
        mapUrl.put("site_token", "123456");
        mapUrl.put("token", FastData.getToken());
        mapUrl.put("method", "user.pay");
        mapUrl.put("ids", ids);
        mapUrl.put("payment_code", "balancepay");
        mapUrl.put("payment_type", "7");
        mapUrl.put("memo", "");
        dataRepository.vipPay(mapUrl, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String message) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
            }

            @Override
            public void onSuccess(Object bean) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
                UserPayBean userPayBean = (UserPayBean) bean;
                ToastUtils.showToast(userPayBean.getMsg());
            }
        });

    }

    /**
     * A payment_code that matches none of the three strings starts no payment.
     */
    private void multiplePay(String ids) {
        if (payment_code.equals("balancepay")){
            vipPay(ids);
        }else if (payment_code.equals("adapay")){
            adaPay(ids);
        }else if (payment_code.equals("wxpay")){
            jump(ids);
        }

    }
    /**
     * Launches the released mini program at its pay page through the shared MyApp.mWxApi handle.
     * Order id 88, for example, gives the path "/pages/app/pay/pay?order_id=88&type=7&userToken="
     * followed by the token.
     */
    private void jump(String id){
        IWXAPI msgApi = MyApp.mWxApi;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "/pages/app/pay/pay?order_id="+id+"&type=7&userToken="+FastData.getToken();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }
    /**
     * EventBus delivers this on the main thread, and priority 100 places it ahead of
     * lower-priority subscribers in the same thread mode. Only the exact string "vip_success"
     * acts, opening VipActivity and finishing this screen.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        if (data.equals("vip_success")){
            ActivityUtils.startActivityAndFinish(OpenMembershipActivity.this,VipActivity.class);
        }
    }
    /**
     * Sends the same "user.pay" request as vipPay but with the "adapay" code. On a true status the
     * pay_info inside data.expend is handed to aliPay. A false status or a failure only closes the
     * dialog.
     */
    private void adaPay(String ids){
        ViewLoading.show(OpenMembershipActivity.this);
        Map<String, String> mapUrl = new HashMap<>();
        mapUrl.put("site_token", "123456");
        mapUrl.put("token", FastData.getToken());
        mapUrl.put("method", "user.pay");
        mapUrl.put("ids", ids);
        mapUrl.put("payment_code", "adapay");
        mapUrl.put("payment_type", "7");
        mapUrl.put("memo", "");
        dataRepository.adaPay(mapUrl, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String message) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
            }

            @Override
            public void onSuccess(Object bean) {
                ViewLoading.dismiss(OpenMembershipActivity.this);
                AdaPayBean adaPayBean=(AdaPayBean)bean;
                if (adaPayBean.isStatus()){
                        String qrcode=adaPayBean.getData().getExpend().getPay_info();
                        aliPay(qrcode);
                }
            }
        });
    }

    /**
     * Opens Alipay to pay with the given QR code content.
     *
     * @param qrcode pay info returned by the server
     */
    private void aliPay(String qrcode){
        // pay_info is appended to the URL as it arrives.
        String url="alipays://platformapi/startapp?saId=10000007&qrcode="+qrcode;
        Intent intent = new Intent();
        intent.setAction( Intent.ACTION_VIEW );
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
