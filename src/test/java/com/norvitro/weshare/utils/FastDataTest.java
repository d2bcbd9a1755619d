/*
 * Checks that the session token and the alliance access token written through FastData can still
 * be read after the Remember store is initialised again.
 */
package com.norvitro.weshare.utils;

import com.norvitro.weshare.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FastDataTest {

    @Test
    public void sessionSurvivesARestartOfTheStore() {
        TestEnv.start();
        FastData.setToken("tk_vip");
        FastData.setAccessToken("alliance");
        // Initialising the store again under the name "wineShop" must keep the values written
        // before it.
        Remember.init(RuntimeEnvironment.getApplication(), "wineShop");
        assertEquals("tk_vip", FastData.getToken());
        assertEquals("alliance", FastData.getAccessToken());
    }
}
