package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.UserInfoRefresh;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Withdraws the commission (extra "commission"); AdvertiseWithdrawalActivity withdraws the ad balance the same way.
 */
public class AccountBalanceCashWithdrawalActivity extends BaseActivity {

    protected DataRepository dataRepository;
    private EditText edMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        dataRepository = Injection.dataRepository(this);
        String balance = getBalance();
        edMoney = findViewById(R.id.ed_money);
        ((TextView) findViewById(R.id.tv_balance_money)).setText("可提现余额共：" + balance);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_all_cash_withdrawal).setOnClickListener(v -> edMoney.setText(balance));
        findViewById(R.id.tv_withdrawal).setEnabled(true);
        findViewById(R.id.tv_withdrawal).setOnClickListener(v -> userCash(edMoney.getText().toString()));
    }

    protected String getBalance() {
        return getIntent().getStringExtra("commission");
    }

    protected void cash(Map<String, String> map, RemotDataSource.getCallback callback) {
        map.put("method", "user.cash");
        map.put("type", "commission");
        dataRepository.userCash(map, callback);
    }

    private void userCash(String money) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("site_token", "123456");
        map.put("money", money);
        cash(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String status) {
                ViewLoading.dismiss(AccountBalanceCashWithdrawalActivity.this);
            }

            @Override
            public void onSuccess(Object object) {
                ViewLoading.dismiss(AccountBalanceCashWithdrawalActivity.this);
                StatusBean bean = (StatusBean) object;
                if (bean.isStatus()) {
                    EventBus.getDefault().post(new UserInfoRefresh());
                    finish();
                }
                ToastUtils.showToast(bean.getMsg());
            }
        });
    }
}
