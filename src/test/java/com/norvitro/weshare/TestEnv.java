package com.norvitro.weshare;

import android.os.Looper;

import com.luck.picture.lib.tools.SPUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.Remember;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import server.WeShareServer;

import static org.junit.Assert.fail;

public class TestEnv {

    public static WeShareServer server;

    public static WeShareServer start() {
        server = WeShareServer.start(8686);
        server.reset();
        Remember.init(RuntimeEnvironment.getApplication(), "wineShop");
        SPUtils.getInstance().clear(true);
        return server;
    }

    public static void login(String token) {
        FastData.setToken(token);
        FastData.setUserId("tk_vip".equals(token) ? "1" : "2");
        FastData.setPhone("tk_vip".equals(token) ? "13800000001" : "13800000002");
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            step();
        }
    }

    public static void idle() {
        for (int i = 0; i < 10; i++) step();
    }

    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
