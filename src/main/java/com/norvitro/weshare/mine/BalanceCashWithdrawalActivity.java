/*
 * Handles a balance withdrawal. It shows the amount passed in the launching intent's "balance"
 * extra, limits typed input to a money format, and sends a "user.cash" request when the withdraw
 * view is tapped. onCreate binds the views before initView and initData run, so the fields and
 * dataRepository are set before any click can reach userCash. MoneyTextWatcher enables the
 * withdraw view only for amounts of at least 0.01. After a successful response with a true status,
 * a UserInfoRefresh event is posted and the screen closes. The response message is shown as a
 * toast whatever the status.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.UserInfoRefresh;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BalanceCashWithdrawalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_all_cash_withdrawal)
    TextView tvAllCashWithdrawal;
    @BindView(R.id.iv_ali_pay)
    ImageView ivAliPay;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;

    private String balance;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        // Binding has to follow setContentView so the @BindView ids can be found, and initView
        // reads edMoney and tvBalanceMoney, so it must come after the binding.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // If the extra is absent, balance is null: the label then ends in "null", and the
        // withdraw-all tap sets empty text.
        balance = getIntent().getStringExtra("balance");
        tvBalanceMoney.setText("可提现余额共：" + balance);

        edMoney.addTextChangedListener(new MoneyTextWatcher(edMoney));
    }

    private void initData() {

        dataRepository = Injection.dataRepository(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_withdrawal, R.id.tv_all_cash_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:

                finish();
                break;

            case R.id.tv_withdrawal:

                // Sends the input text exactly as typed, in the form MoneyTextWatcher left it.
                userCash(edMoney.getText().toString());

                break;

            case R.id.tv_all_cash_withdrawal:

                // Setting the text fires MoneyTextWatcher, so the full balance is trimmed and the
                // button state is updated just as for typed input.
                edMoney.setText(balance);
                break;

        }
    }

    /**
     * A loading dialog is shown, and both callbacks dismiss it.
     */
    private void userCash(String money) {

        ViewLoading.show(this);

        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.cash");
        map.put("site_token", "123456");
        map.put("money", money);
        cash(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {

                // On failure only the loader is dismissed, and errorMsg is not shown.
                ViewLoading.dismiss(BalanceCashWithdrawalActivity.this);

            }

            @Override
            public void onSuccess(Object object) {

                ViewLoading.dismiss(BalanceCashWithdrawalActivity.this);

                // The cast expects the repository to deliver a StatusBean for this request.
                StatusBean bean = (StatusBean) object;
                if (bean.isStatus()) {

                    // Posted before finish so that any subscriber to UserInfoRefresh can reload
                    // the user's data.
                    EventBus.getDefault().post(new UserInfoRefresh());
                    finish();
                }

                ToastUtils.showToast(bean.getMsg());
            }
        });
    }

    /**
     * This is the only path from this screen to dataRepository.userCash, and it relies on initData
     * having run.
     */
    protected void cash(Map<String, String> map, RemotDataSource.getCallback callback) {
        dataRepository.userCash(map, callback);
    }

    /**
     * Rewrites the watched EditText as the user types so that it holds a plain decimal amount, and
     * toggles tvWithdrawal to match.
     */
    public class MoneyTextWatcher implements TextWatcher {
        //保留的小数点位数
        private int digits = 2;

        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns this so calls can be chained; initView never calls it, so the limit stays at 2
         * decimal places.
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence v, int i, int i1, int i2) {

            // Empty text always disables the withdraw view, through the else branch.
            if (v.toString().length() > 0) {

                if (v.toString().contains(".")) {
                    // Example: in "12.345" the dot is at index 2 and 6-1-2=3 > 2, so the text is
                    // cut to subSequence(0,5), giving "12.34".
                    if (v.length() - 1 - v.toString().indexOf(".") > digits) {
                        v = v.toString().subSequence(0, v.toString().indexOf(".") + digits + 1);
                        // setText calls this watcher again with the shortened text, and that inner
                        // call runs the remaining checks and the button update for it.
                        editText.setText(v);
                        editText.setSelection(v.length());
                    }
                }

                // A lone "." becomes "0.", and the cursor moves to index 2, after the dot.
                if (v.toString().trim().substring(0).equals(".")) {
                    v = "0" + v;
                    editText.setText(v);
                    editText.setSelection(2);
                }

                // A leading zero that is not followed by a dot is cut back to "0". For example,
                // "05" becomes "0", and the inner call then disables the button because 0 < 0.01.
                if (v.toString().startsWith("0") && v.toString()
                        .trim()
                        .length() > 1) {
                    if (!v.toString().substring(1, 2).equals(".")) {
                        editText.setText(v.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

                // The minimum is 0.01: "0.00" disables the withdraw view and "0.01" enables it.
                if (!TextUtils.isEmpty(v.toString()) && Double.parseDouble(
                        v.toString()) >= 0.01) {
                    tvWithdrawal.setEnabled(true);
                } else {
                    tvWithdrawal.setEnabled(false);
                }
            } else {
                tvWithdrawal.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
