/*
 * Runs a second membership form, reached from the exchange-code link, with the phone shown from
 * the "phone" extra. The code button sends an SMS request, and a true status starts a countdown
 * that is kept in countDownTimerUtils so onDestroy can cancel it. Confirm runs buyVip's field
 * checks, and the agreement link only toasts a notice.
 */
package com.norvitro.weshare.mine;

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
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.SendSmsBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.CountDownTimerUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class OpenMembershipActivity2 extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * ed_phone is bound as a TextView, so the phone comes from the intent extra rather than being
     * typed here.
     */
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.tv_verification_code_1)
    TextView tvVerificationCode1;
    @BindView(R.id.ed_verification_code)
    EditText edVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_welcome_tip)
    TextView tvWelcomeTip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private DataRepository dataRepository;
    /**
     * Kept as a field so onDestroy can stop a running countdown. Each successful send replaces it
     * with a new timer.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_open_membership2);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until a send succeeds. Cancelling it keeps it from ticking on the
        // button of a destroyed screen.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    private void initView() {
        // A missing extra passes null, which a TextView shows as empty. The code button's empty
        // check then blocks the SMS request.
        edPhone.setText(getIntent().getStringExtra("phone"));
    }

    private void initData() {
        dataRepository = Injection.dataRepository(OpenMembershipActivity2.this);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_verification_code, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                buyVip();
                break;
            case R.id.tv_verification_code:
                // Reads the phone shown from the extra. Empty text means no SMS request is sent.
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入您的电话号码");
                    return;
                }
                sendsms(phone);
                break;
            case R.id.tv_user_agreement:
                ToastUtils.showToast("暂无用户协议");
                break;
        }
    }

    /**
     * Requests an SMS code for the phone. On a true status the button counts down 60000 ms in 1000
     * ms steps, until it ends or the screen is destroyed. A failure is toasted.
     */
    private void sendsms(String phone) {
        ViewLoading.show(OpenMembershipActivity2.this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.sendsms");
        map.put("site_token", "123456");
        map.put("phone", phone);
        dataRepository.sendsms(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String message) {
                ViewLoading.dismiss(OpenMembershipActivity2.this);
                // Unlike the success path, a failure also shows the server's message to the user.
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(Object bean) {
                ViewLoading.dismiss(OpenMembershipActivity2.this);
                SendSmsBean sendSmsBean = (SendSmsBean) bean;
                if (sendSmsBean.isStatus()) {
                    countDownTimerUtils = new CountDownTimerUtils(tvVerificationCode, 60000, 1000);
                    countDownTimerUtils.start();
                }
            }
        });
    }


    /**
     * Checks the agreement box, then name, phone and code, in that order, and toasts the first one
     * missing. Once every check passes, the method ends.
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
    }
}
