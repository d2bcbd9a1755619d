/*
 * Receives WeChat's callbacks for the app: onCreate hands the launching intent to the shared
 * MyApp.mWxApi, which then calls onReq or onResp on this activity. A mini-program launch reply
 * that carries an extMsg is posted as a plain String on the default EventBus. The activity
 * finishes after any request or response, or when the intent is not handled, so it does not stay
 * on screen.
 */
package com.norvitro.weshare.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.norvitro.weshare.MyApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here when a launched mini program returns. Its extMsg (pay_success,
 * pay_tqm_success, pay_recharge_success, vip_success) is posted for the waiting screens.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is not one it can dispatch; no callback
        // follows in that case, so the activity must finish here.
        if (!MyApp.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only replies to a mini-program launch are forwarded, and the cast relies on the type
        // check before it. A null extMsg is never posted.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM && ((WXLaunchMiniProgram.Resp) resp).extMsg != null) {
            EventBus.getDefault().post(((WXLaunchMiniProgram.Resp) resp).extMsg);
        }
        finish();
    }
}
