/*
 * Robolectric tests of the device-facing GameSdk calls: splash mask, clipboard, keep-screen-on,
 * bar heights, location, cache size, version, APK install, exit, and opening or probing other
 * apps. Most tests start from game(), where host.run executes named script calls and set-up steps.
 * The app calls answer with a JSON string holding isSuccess and message, and the constants hold
 * the shared expected answers.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import androidx.core.content.FileProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    /**
     * The answer when no game activity is held.
     */
    private static final String NO_ACTIVITY = "{\"isSuccess\":false,\"message\":\"activity is null\"}";
    private static final String NOT_INSTALLED = "{\"isSuccess\":false,\"message\":\"app not installed\"}";
    private static final String SUCCESS = "{\"isSuccess\":true,\"message\":\"success\"}";

    /**
     * A fresh folder for each test, used as external storage by the APK install test.
     */
    @Rule
    public TemporaryFolder sdcard = new TemporaryFolder();

    /** The app from its launcher until the game activity (MainActivity) is up. */
    private static Host game() throws Exception {
        Host host = new Host().launch();
        host.passTime(2000);
        return host;
    }

    @Test
    public void maskClipboardAndKeepScreenOn() throws Exception {
        Host host = game();
        View content = host.top().findViewById(android.R.id.content);
        host.run("GameSdk.onInitialized");
        assertNotNull(content.findViewWithTag("SPLASH_MASK_TAG"));
        // The mask is present after onInitialized and gone after initializeEngine.
        host.run("GameSdk.initializeEngine");
        assertNull(content.findViewWithTag("SPLASH_MASK_TAG"));
        // The quoted text arrives as one string with its space kept.
        host.run("GameSdk.copy 'two words'");
        assertEquals("two words", host.app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        host.run("GameSdk.setKeepScreenOn true");
        // The flag bit is masked out and checked in both directions.
        assertTrue((host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        host.run("GameSdk.setKeepScreenOn false");
        assertEquals(0, host.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void barHeightsFollowTheBarsShown() throws Exception {
        Host host = game();
        host.run("bars yes");
        // The finally block runs "bars no" even when an assertion fails, so later tests start
        // without "bars yes".
        try {
            // the game hides both bars at start
            assertEquals(0, host.run("GameSdk.getStatusBarHeight"));
            assertEquals(0, host.run("GameSdk.getNavigationBarHeight"));
            host.run("GameSdk.setNavigationBarVisible true");
            // Showing the navigation bar gives it a positive height, and hiding it brings the
            // height back to 0.
            assertTrue((Integer) host.run("GameSdk.getNavigationBarHeight") > 0);
            host.run("GameSdk.setNavigationBarVisible false");
            assertEquals(0, host.run("GameSdk.getNavigationBarHeight"));
        } finally {
            host.run("bars no");
        }
    }

    @Test
    public void locationStateAndSettings() throws Exception {
        Host host = game();
        assertEquals(true, host.run("GameSdk.isLocationEnabled"));
        // Switching location off on the shadow LocationManager flips the answer.
        shadowOf(host.app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        assertEquals(false, host.run("GameSdk.isLocationEnabled"));
        GameSdk.showLocationSettings();
        // The settings page is read from the application's shadow, so it was started through the
        // application context.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host.app).getNextStartedActivity().getAction());
    }

    @Test
    public void cacheSizeCountsBothCachesUntilCleaned() throws Exception {
        Host host = game();
        // Two files in the cache, one of them in a subfolder, plus one in the external cache: 1000
        // + 2500 + 500 = 4000 bytes.
        host.run("file a.tmp 1000");
        host.run("file img/b.png 2500");
        Files.write(new File(host.app.getExternalCacheDir(), "c.bin").toPath(), new byte[500]);
        assertEquals(4000L, host.run("GameSdk.getCacheSize"));
        // After cleanCache both caches count as empty, so the answer is 0 as a Long.
        host.run("GameSdk.cleanCache");
        assertEquals(0L, host.run("GameSdk.getCacheSize"));
    }

    @Test
    public void versionExitAndApkInstall() throws Exception {
        Host host = game();
        // The test build's version code.
        assertEquals(1, host.run("GameSdk.getVersionCode"));
        // FileProvider keeps its folders for the process's life: each test is a new process
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The private static map is reached by reflection. Clearing it makes FileProvider rebuild
        // its roots after the storage folder set below.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Points external storage at the temporary folder, then writes a 4096-byte file under
        // Download.
        host.run("sdcard " + sdcard.getRoot());
        host.run("file " + sdcard.getRoot() + "/Download/hunter.apk 4096");
        GameSdk.installApk(sdcard.getRoot() + "/Download/hunter.apk");
        Intent install = shadowOf(host.app).getNextStartedActivity();
        // The file lies under the provider's "external" root, so the Uri is the authority followed
        // by external/Download/hunter.apk.
        assertEquals("content://com.pellavia.hunter.fileprovider/external/Download/hunter.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The read grant lets the installer open the content Uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // When no file exists at the path, nothing is started.
        GameSdk.installApk(sdcard.getRoot() + "/Download/missing.apk");
        assertNull(shadowOf(host.app).getNextStartedActivity());

        Activity activity = host.top();
        // exitApp both finishes the top activity and kills the process, as recorded on the shadow.
        GameSdk.exitApp();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void appCallsBeforeTheGameActivityAnswerNoActivity() throws Exception {
        new Host().launch();
        GameCore.INSTANCE.getCocos().clear(); // the static outlives earlier tests' activities
        // With no held activity, each of the three calls answers NO_ACTIVITY, even for this app's
        // own package.
        assertEquals(NO_ACTIVITY, GameSdk.openApp("com.pellavia.hunter"));
        assertEquals(NO_ACTIVITY, GameSdk.openAppByScheme("gamedemo://room/42"));
        assertEquals(NO_ACTIVITY, GameSdk.isAppInstalled("com.pellavia.hunter"));
    }

    @Test
    public void openAppStartsTheLauncherElseTheLaunchIntent() throws Exception {
        Host host = game();
        ShadowPackageManager apps = shadowOf(host.app.getPackageManager());
        assertEquals(NOT_INSTALLED, GameSdk.openApp("com.example.none"));

        // The installed package has a launcher activity named MainActivity, and openApp starts it.
        host.run("install com.example.game");
        assertEquals(SUCCESS, GameSdk.openApp("com.example.game"));
        assertEquals(new ComponentName("com.example.game", "com.example.game.MainActivity"), shadowOf(host.app).getNextStartedActivity().getComponent());

        // no launcher activity, but an info activity gives the package's launch intent
        ComponentName info = new ComponentName("com.example.tool", "com.example.tool.InfoActivity");
        apps.addActivityIfNotPresent(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_INFO);
        // The filter needs both ACTION_MAIN and CATEGORY_INFO for the package manager to offer
        // this activity as the launch intent.
        apps.addIntentFilterForActivity(info, filter);
        assertEquals(SUCCESS, GameSdk.openApp("com.example.tool"));
        assertEquals(info, shadowOf(host.app).getNextStartedActivity().getComponent());

        // A package with no activities has neither a launcher nor an info activity.
        apps.addPackage("com.example.service");
        assertEquals("{\"isSuccess\":false,\"message\":\"launch intent not found\"}", GameSdk.openApp("com.example.service"));
    }

    @Test
    public void openAppBySchemeAnswersWhetherAnAppTookTheLink() throws Exception {
        Host host = game();
        // The extra argument registers gamedemo as a scheme that the installed app handles.
        host.run("install com.example.game gamedemo");
        host.run("strict");
        assertEquals(SUCCESS, GameSdk.openAppByScheme("gamedemo://room/42"));
        assertEquals("gamedemo://room/42", shadowOf(host.app).getNextStartedActivity().getDataString());
        // The message for an unhandled scheme is not fixed, so only its prefix is checked, and
        // nothing is started.
        String failed = GameSdk.openAppByScheme("nosuch://x");
        assertTrue(failed, failed.startsWith("{\"isSuccess\":false,\"message\":"));
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void isAppInstalledAnswersPerPackage() throws Exception {
        Host host = game();
        host.run("install com.example.game");
        // An installed package answers true with message "installed".
        assertEquals("{\"isSuccess\":true,\"message\":\"installed\"}", GameSdk.isAppInstalled("com.example.game"));
        assertEquals(NOT_INSTALLED, GameSdk.isAppInstalled("com.example.none"));
    }
}
