/*
 * Collects a phone number and password, rejecting blank ones with a toast. It then sends the
 * user.login request with the current stored token. On a true status it saves the returned token,
 * user id and mobile in FastData, then posts LoginEvent so subscribers such as MessageFragment
 * reload. Last, it sets result 1001 and closes. The loading overlay shown before the request is
 * dismissed in both callbacks.
 */
package com.norvitro.weshare.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.LoginResultBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.LoginEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private EditText edPhone;
    private EditText edPassword;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is styled white with light mode before super.onCreate runs.
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        // The repository must be set before any click can reach login().
        dataRepository = Injection.dataRepository(this);
        edPhone = findViewById(R.id.ed_phone);
        edPassword = findViewById(R.id.ed_password);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Both inputs are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String phone = edPhone.getText().toString().trim();
        String password = edPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        // The token stored before login is sent as well; it may be empty on a first login.
        map.put("token", FastData.getToken());
        map.put("method", "user.login");
        map.put("site_token", "123456");
        map.put("mobile", phone);
        map.put("password", password);
        // The reply is cast to LoginResultBean in onSuccess, so this call must deliver that type.
        dataRepository.login(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(LoginActivity.this);
                LoginResultBean loginResultBean = (LoginResultBean) o;
                // The server msg is shown whether the status is true or false.
                ToastUtils.showToast(loginResultBean.getMsg());
                if (loginResultBean.isStatus()) {
                    FastData.setToken(loginResultBean.getData().getToken());
                    // The int user id becomes a string by concatenation, for example 42 becomes
                    // "42".
                    FastData.setUserId("" + loginResultBean.getData().getUser_id());
                    FastData.setPhone(loginResultBean.getData().getMobile());
                    // Posted before finish(), so subscribers such as MessageFragment refresh their
                    // counts while this screen closes.
                    EventBus.getDefault().post(new LoginEvent());
                    setResult(1001);
                    finish();
                }
            }

            @Override
            public void onFailure(String info) {
                // On failure the overlay is only dismissed; the user gets no toast and stays on
                // the screen.
                ViewLoading.dismiss(LoginActivity.this);
            }
        });
    }
}
