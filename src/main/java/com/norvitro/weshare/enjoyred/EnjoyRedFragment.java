/*
 * Loads the user's info with the stored token when the view is created. If the response succeeds
 * with a grade below 3 and the fragment is still added, it shows a one-time dialog with a
 * tv_normal choice and a tv_vip choice that opens the membership page. The fetched info is kept in
 * a field so the tv_vip choice can pass the mobile number on. A separate image button launches a
 * WeChat mini program chat page through the shared API. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.norvitro.weshare.enjoyred;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.mine.OpenMembershipActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.HashMap;
import java.util.Map;

public class EnjoyRedFragment extends Fragment {
    @BindView(R.id.iv_go_enjoy_red)
    ImageView ivGoEnjoyRed;
    private Unbinder unbinder;
    private DataRepository dataRepository;
    private UserInfoBean userInfoBean;
    /**
     * Set once showDialog has run; it lives on the fragment instance, so a later fetch after the
     * view is recreated will not show the dialog again.
     */
    private boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enjoy_red, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initData runs after binding, so the request starts while the view is still being built,
        // and its result may arrive after the view is gone.
        initData();
        return view;
    }

    private void initData() {
        dataRepository = Injection.dataRepository(getContext());
        getUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears ivGoEnjoyRed and its click listener; unbinding twice throws, so this pairs with
        // the single bind in onCreateView.
        unbinder.unbind();
    }

    private void initView() {

    }

    private void showDialog() {
        new TDialog.Builder(getFragmentManager())
                .setLayoutRes(R.layout.dialog_red)
                //设置点击外部dialog消失
                .setCancelableOutside(true)
                //设置dialog宽度为屏幕宽度
                .setScreenWidthAspect(getContext(), 1.0f)
                //居中显示
                .setGravity(Gravity.CENTER)
                //设置点击监听
                .addOnClickListener(R.id.tv_normal, R.id.tv_vip)
                //根据id设置监听
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Only the two ids registered with addOnClickListener reach here; closing
                        // the dialog by tapping outside dismisses it without storing "hide".
                        switch (view.getId()) {
                            case R.id.tv_normal:
                                tDialog.dismiss();
                                FastData.setShow("hide");
                                break;
                            case R.id.tv_vip:
                                Intent intent = new Intent(getContext(), OpenMembershipActivity.class);
                                // userInfoBean is already set here, since the dialog is only ever
                                // shown from onSuccess after the assignment.
                                intent.putExtra("phone", userInfoBean.getData().getMobile());
                                startActivity(intent);
                                tDialog.dismiss();
                                FastData.setShow("hide");
                                break;
                        }
                    }
                })
                .create()
                //显示
                .show();
        loaded = true;
    }

    private void getUserInfo() {
        // The loading indicator shown here is dismissed in both onFailure and onSuccess, so each
        // outcome of the request closes it.
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.info");
        map.put("site_token", "123456");
        dataRepository.getUserInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(getContext());
            }

            @Override
            public void onSuccess(Object response) {
                ViewLoading.dismiss(getContext());
                // The response is cast without a check, so the repository must deliver a
                // UserInfoBean to this callback.
                userInfoBean = (UserInfoBean) response;
                // Only a successful response with grade below 3 offers the dialog, and only while
                // the fragment is still added; grade 2 shows it, grade 3 does not.
                if (isAdded() && userInfoBean.isStatus() && userInfoBean.getData().getGrade() < 3) {
                    if (!loaded){
                        showDialog();
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_go_enjoy_red)
    public void onViewClicked() {
        jump();
    }

    private void jump() {  //跳客服
        // Uses the API instance held statically on MyApp; the boolean that sendReq returns is
        // ignored, so a failed launch gives no feedback here.
        IWXAPI api = MyApp.mWxApi;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填写微信小程序原始id
        req.path = "pages/section/chat/chat";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
