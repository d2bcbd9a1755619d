/*
 * Robolectric tests of the two membership-opening forms as tk_user: the order of form checks, the
 * SMS countdown, payment hand-off by Alipay URI or WeChat mini program, and the exchange-code
 * form. The helpers here are local: open passes the phone as an extra, click idles after clicking,
 * toastAfter clears toasts first so null means the click showed none, and started polls for a
 * recorded start. confirmWithCode fills a whole valid form with the code the fake server sent and
 * confirms it. lastOrderId reads the order at the end of tk_user's list, so a test calls it only
 * after confirming.
 */
package com.norvitro.weshare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.norvitro.weshare.MyApp;
import com.norvitro.weshare.R;
import com.norvitro.weshare.TestEnv;
import com.norvitro.weshare.utils.FastData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenMembershipActivityTest {

    @Before
    public void setUp() {
        TestEnv.start();
        TestEnv.login("tk_user");
    }

    static <T extends Activity> T open(Class<T> screen, String phone) {
        // The phone arrives only as an extra, and the form shows it in its phone field.
        return Robolectric.buildActivity(screen, new Intent().putExtra("phone", phone)).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestEnv.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String toastAfter(Activity activity, int id) {
        // Clears earlier toasts so that a null result means this click showed none.
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity activity) {
        TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Fills the form as the user of the token, with the code the server texted, and confirms. */
    static OpenMembershipActivity confirmWithCode(String token, String phone) {
        // The token is set before the screen is built.
        FastData.setToken(token);
        OpenMembershipActivity open = open(OpenMembershipActivity.class, phone);
        ((CheckBox) open.findViewById(R.id.checkbox)).setChecked(true);
        type(open, R.id.ed_name, "张三");
        click(open, R.id.tv_verification_code);
        // The code is read back from the fake server once it has recorded one for this phone,
        // rather than typed from a fixed value.
        TestEnv.waitFor(() -> TestEnv.server.smsCode(phone) != null);
        type(open, R.id.ed_verification_code, TestEnv.server.smsCode(phone));
        click(open, R.id.tv_confirm);
        return open;
    }

    static String lastOrderId() {
        JsonArray orders = TestEnv.server.orders("tk_user");
        // Takes the last entry of tk_user's orders; on an empty list, get(-1) throws.
        return orders.get(orders.size() - 1).getAsJsonObject().get("order_id").getAsString();
    }

    @Test
    public void checksInOrderSmsCountdownAndVipSuccess() {
        OpenMembershipActivity open = open(OpenMembershipActivity.class, "13800000002");
        assertEquals("13800000002", open.edPhone.getText().toString());
        // The checks come in a fixed order of agreement box, name, phone and code, and each fix
        // moves on to the next toast.
        assertEquals("请勾选用户协议", toastAfter(open, R.id.tv_confirm));
        open.checkbox.setChecked(true);
        assertEquals("请填写您的姓名", toastAfter(open, R.id.tv_confirm));
        type(open, R.id.ed_name, "张三");
        type(open, R.id.ed_phone, "");
        assertEquals("请填写您的电话", toastAfter(open, R.id.tv_confirm));
        // Requesting a code with no phone is refused with its own message.
        assertEquals("请输入您的电话号码", toastAfter(open, R.id.tv_verification_code));
        type(open, R.id.ed_phone, "13800000002");
        assertEquals("请填写您的验证码", toastAfter(open, R.id.tv_confirm));

        click(open, R.id.tv_verification_code);
        // After a request, the button counts down, showing 59s and ignoring clicks.
        TestEnv.waitFor(() -> "59s".equals(open.tvVerificationCode.getText().toString()));
        assertFalse(open.tvVerificationCode.isClickable());
        // Moving the main looper clock on by 61 seconds ends the countdown and makes the button
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", open.tvVerificationCode.getText().toString());
        assertTrue(open.tvVerificationCode.isClickable());

        type(open, R.id.ed_verification_code, "000000");
        // A wrong code is refused, and tk_user has 2 orders on the server afterwards.
        click(open, R.id.tv_confirm);
        TestEnv.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, TestEnv.server.orders("tk_user").size());

        // This event opens VipActivity and finishes the form.
        EventBus.getDefault().post("vip_success");
        assertEquals(VipActivity.class.getName(), started(open).getComponent().getClassName());
        assertTrue(open.isFinishing());
    }

    @Test
    public void adapayOpensAlipayAndWxpayTheMiniProgram() {
        Intent alipay = started(confirmWithCode("tk_user", "13800000002"));
        // Alipay is the default, so the intent views an alipays URI whose qrcode is the local
        // server's adapay URL with the order id, type 7 and amount 99.00.
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        String orderId = lastOrderId();
        assertTrue(alipay.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="
                + "http://localhost:8686/adapay?order_id=" + orderId + "&type=7&amount=99.00"));
        // After this payment hand-off, the server reports grade 1 for tk_user.
        assertEquals(1, TestEnv.server.user("tk_user").get("grade").getAsInt());

        List<WXLaunchMiniProgram.Req> sent = new ArrayList<>();
        // The proxy records each sendReq request in sent and returns true for it; every other
        // method returns false.
        MyApp.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((WXLaunchMiniProgram.Req) args[0]));
        OpenMembershipActivity open = open(OpenMembershipActivity.class, "13800000002");
        // Tapping the WeChat row switches the payment choice from Alipay to WeChat.
        click(open, R.id.rl_wx);
        assertTrue(open.checkboxWx.isChecked());
        assertFalse(open.checkboxAli.isChecked());
        open.checkbox.setChecked(true);
        type(open, R.id.ed_name, "张三");
        click(open, R.id.tv_verification_code);
        TestEnv.waitFor(() -> TestEnv.server.smsCode("13800000002") != null);
        type(open, R.id.ed_verification_code, TestEnv.server.smsCode("13800000002"));
        click(open, R.id.tv_confirm);
        TestEnv.waitFor(() -> sent.size() == 1);
        // The mini-program path carries the order id, type 7 and the user's token.
        assertEquals("/pages/app/pay/pay?order_id=" + lastOrderId() + "&type=7&userToken=tk_user", sent.get(0).path);
    }

    @Test
    public void exchangeCodeLinkOpensTheSecondFormWithItsChecks() {
        OpenMembershipActivity open = open(OpenMembershipActivity.class, "13800000002");
        click(open, R.id.tv_exchange_code);
        Intent intent = started(open);
        assertEquals("13800000002", intent.getStringExtra("phone"));
        // The exchange link passes the phone as an extra into the second form, which fills its
        // phone field from it.
        OpenMembershipActivity2 second = Robolectric.buildActivity(OpenMembershipActivity2.class, intent).setup().get();
        assertEquals("13800000002", second.edPhone.getText().toString());

        // The second form has no agreement text and checks the agreement box, the name and the
        // code in turn.
        assertEquals("暂无用户协议", toastAfter(second, R.id.tv_user_agreement));
        assertEquals("请勾选用户协议", toastAfter(second, R.id.tv_confirm));
        second.checkbox.setChecked(true);
        assertEquals("请填写您的姓名", toastAfter(second, R.id.tv_confirm));
        type(second, R.id.ed_name, "张三");
        assertEquals("请填写您的验证码", toastAfter(second, R.id.tv_confirm));

        click(second, R.id.tv_verification_code);
        TestEnv.waitFor(() -> "59s".equals(second.tvVerificationCode.getText().toString()));
        type(second, R.id.ed_verification_code, TestEnv.server.smsCode("13800000002"));
        // With a valid code, confirming shows no toast, and the server still holds 2 orders for
        // tk_user.
        assertEquals(null, toastAfter(second, R.id.tv_confirm));
        assertEquals(2, TestEnv.server.orders("tk_user").size());
    }
}
