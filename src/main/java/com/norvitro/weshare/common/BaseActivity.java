/*
 * Every screen here extends this base. Its onCreate checks the concrete class for @Subscribe
 * methods and registers with the default EventBus only then. onDestroy unregisters whenever
 * registered. The init helpers set the status bar color or transparency through StatusBarUtil;
 * subclasses call them before super.onCreate.
 */
package com.norvitro.weshare.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvitro.weshare.R;
import com.norvitro.weshare.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens: status bar styles, and EventBus registration for the screens that
 * declare @Subscribe methods, from onCreate to onDestroy.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when asked to register a class with no @Subscribe methods, so screens
        // without any are skipped. The isRegistered check stops a second registration, which would
        // also throw.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because screens without subscribers were never registered, and
        // unregistering them would be wrong.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, BaseActivity. For example,
        // AccountBalanceCashWithdrawalActivity checks itself and then
        // BalanceCashWithdrawalActivity. AddressActivity returns true through
        // onEvent(AddAddressEvent); LoginActivity declares none, so it returns false.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            // getDeclaredMethods returns each class's own methods only, which is why the loop
            // climbs the superclass chain.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void initTransparent() {
        StatusBarUtil.setTransparent(this);
    }

    protected void initJuice() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.juice));
    }

    protected void initWhite() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    protected void initLightYellow() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gold));
    }

    /**
     * Takes a drawable resource id, not a color, and passes it on to StatusBarUtil.setDrawable.
     */
    protected void setThisStatusBarColor(int drawableRes) {
        StatusBarUtil.setDrawable(this, drawableRes);
    }
}
