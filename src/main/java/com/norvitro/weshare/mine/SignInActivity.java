/*
 * Shows the user's sign-in record and lets them sign in for today. Loading and signing both go
 * through signIn with the same "user.sign" request and differ only in the type value: onCreate
 * sends "get" and the sign button sends "sign". Either response refreshes the streak count, the
 * button text and the adapter's list, so after signing the screen shows the new state without a
 * separate reload.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.SignInAdapter;
import com.norvitro.weshare.bean.SignInBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.rl_jinyuan_center)
    LinearLayout rlJinyuanCenter;
    @BindView(R.id.tv_sign_in_days)
    TextView tvSignInDays;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right_sign_in)
    TextView tvRightSignIn;

    private DataRepository dataRepository;
    private SignInAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        initView();
        dataRepository = Injection.dataRepository(this);
        // This first call only reads the current state and shows no message.
        signIn("get");
    }

    private void initView() {
        adapter = new SignInAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void signIn(String type) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.sign");
        map.put("site_token", "123456");
        map.put("type", type);
        dataRepository.signIn(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(SignInActivity.this);
                SignInBean signInBean = (SignInBean) o;
                // The server message is shown only for a sign attempt, and before the status
                // check, so a refused sign-in still shows why.
                if (type.equals("sign")) {
                    ToastUtils.showToast(signInBean.getMsg());
                }
                if (signInBean.isStatus()) {
                    tvSignInDays.setText("已连续签到" + signInBean.getData().getDays() + "天");
                    // A today value of 1 means today's sign-in is done; any other value keeps the
                    // button inviting a sign-in.
                    tvRightSignIn.setText(signInBean.getData().getToday() == 1 ? "今日已签到" : "立即签到");
                    adapter.setData(signInBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(SignInActivity.this);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_sign_in, R.id.rl_jinyuan_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_sign_in:
                // The button stays clickable after signing, so a repeat tap sends another "sign"
                // request and shows whatever the server replies.
                signIn("sign");
                break;
            case R.id.rl_jinyuan_center:
                // This entry only shows a not-yet-open message.
                ToastUtils.showToast("暂未开放");
                break;
        }
    }
}
