/*
 * Checks what app start-up does. The splash hands over to MainActivity after 2 s and its mask
 * leaves 3 s later. SDK start-up waits for privacy consent and leaves a grant file. A second
 * initApp keeps the first scaling config. The tests that only build a Host, without launching it,
 * call initApp or agreePrivacy directly.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.google.screen.ScaleManager;
import com.google.support.PrivacyStore;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsMainActivityWithItsMaskUntilThreeSecondsPass() throws Exception {
        Host host = new Host().launch();
        assertTrue(host.top() instanceof SplashActivity);
        host.passTime(2000);
        assertTrue(host.top() instanceof MainActivity);
        View content = host.top().findViewById(android.R.id.content);
        assertNotNull(content.findViewWithTag("SPLASH_MASK_TAG"));
        host.passTime(3000);
        assertNull(content.findViewWithTag("SPLASH_MASK_TAG"));
    }

    @Test
    public void startUpWaitsForPrivacyConsentAndRunsOnce() throws Exception {
        Host host = new Host();
        // Before consent there is no grant file, and start-up waits as a pending action.
        assertFalse(PrivacyStore.grantFile.exists());
        assertNotNull(PrivacyStore.pendingAction);
        GameSdk.agreePrivacy();
        assertTrue(PrivacyStore.grantFile.exists());
        // Agreeing writes the grant file, runs the pending action and clears it.
        assertNull(PrivacyStore.pendingAction);
        // a later start finds the grant file and keeps nothing pending
        GameCore.INSTANCE.initApp(host.app, "gr", false);
        assertNull(PrivacyStore.pendingAction);
        // The grant file lives in the app's files folder under a fixed name.
        assertEquals(new File(host.app.getFilesDir(), "privacy-user-granted"), PrivacyStore.grantFile);
    }

    @Test
    public void scalingIsSetUpOnce() {
        Host host = new Host();
        Object factors = ScaleManager.config;
        GameCore.INSTANCE.initApp(host.app, "gr", false);
        // The second initApp leaves the same config object in place and builds no new one.
        assertSame(factors, ScaleManager.config);
    }
}
