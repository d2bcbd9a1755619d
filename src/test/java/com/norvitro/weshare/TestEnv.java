/*
 * Shared setup and waiting helpers for the Robolectric tests. Tests call start first. It waits for
 * requests left by earlier tests, clears static state (the default EventBus, ButterKnife click
 * debouncing, the loading dialog), starts the local server on port 8686, resets its data and
 * clears preferences. login stores a test user's token, id and phone. waitFor and idle advance in
 * 20 ms sleeps, each followed by a run of the main looper, so background replies reach the UI.
 */
package com.norvitro.weshare;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.SPUtils;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.Remember;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.WeShareServer;

import static org.junit.Assert.fail;

public class TestEnv {

    /**
     * Set by start; db reads this instance's data and tests use it directly.
     */
    public static WeShareServer server;

    public static WeShareServer start() {
        // Earlier tests' requests must end first, or their replies would land in this test's fresh
        // state.
        finishEarlierRequests();
        // With the default instance nulled, EventBus.getDefault builds a new bus, dropping
        // subscribers registered by earlier tests' screens.
        setStatic(EventBus.class, "defaultInstance", null);
        // Re-enables ButterKnife's click debouncer, so the first click in this test is not dropped
        // because of an earlier click.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ViewLoading.class, "dialog", null);
        server = WeShareServer.start(8686);
        // reset restores the data after any changes a previous test made through db.
        server.reset();
        Remember.init(RuntimeEnvironment.getApplication(), "wineShop");
        SPUtils.getInstance().clear(true);
        return server;
    }

    /**
     * Waits up to 5 s for DataRepository's executor to have no active tasks, then runs the main
     * looper so their replies are handled now. idle can throw from callbacks of earlier tests'
     * screens. It is retried up to 50 times, each try running further queued tasks, and a failure
     * on every try is ignored.
     */
    private static void finishEarlierRequests() {
        try {
            Field executor = DataRepository.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(null);
            long end = System.currentTimeMillis() + 5000;
            while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < 50; i++) {
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            } catch (RuntimeException screenOfAnEarlierTest) {
            }
        }
    }

    /**
     * Writes a static field by reflection, private ones included. A missing field fails the test
     * as an AssertionError.
     */
    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's live data; a test may change it. */
    public static JsonObject db() {
        // Field.get returns the server's own JsonObject, so a test's edits change what the server
        // answers.
        try {
            Field db = WeShareServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return (JsonObject) db.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * tk_vip maps to user "1" and phone 13800000001; any other token maps to user "2" and
     * 13800000002.
     */
    public static void login(String token) {
        FastData.setToken(token);
        FastData.setUserId("tk_vip".equals(token) ? "1" : "2");
        FastData.setPhone("tk_vip".equals(token) ? "13800000001" : "13800000002");
    }

    /**
     * The condition is checked before each step, so one that is already true returns without
     * idling. The test fails once 10 s have passed.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            step();
        }
    }

    /**
     * Ten fixed steps, about 200 ms of sleep, for when there is no condition to wait for.
     */
    public static void idle() {
        for (int i = 0; i < 10; i++) step();
    }

    /**
     * The sleep gives request threads time to reply, and idle then runs what they posted to the
     * main looper.
     */
    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
