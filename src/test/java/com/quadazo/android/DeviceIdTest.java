/*
 * Checks how the device-ID lookup picks a source and how it produces an OAID, running under
 * Robolectric. Each test sets the manufacturer through ShadowBuild and then either registers a
 * fake identity content provider or installs a package. It then goes through GameSdk.agreePrivacy
 * or builds DeviceIdInitializer directly, and reads the chosen source's kind from the static
 * DeviceIdInitializer.provider. The provider and the cached OaidCallbackAdapter.oaid are static,
 * so each test clears them before it starts.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.google.deviceid.IdSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import me.dradalin.cosmo.deviceid.oaid.OaidCallbackAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    /**
     * Gives the tests the Robolectric application, whose package manager and bound service
     * connections they install into and inspect.
     */
    private final Host host = new Host();

    @Before
    public void newDevice() {
        // Both fields are static and outlive a test, so a source or OAID left by an earlier test
        // would otherwise still be present here.
        DeviceIdInitializer.provider = null;
        OaidCallbackAdapter.oaid = null;
    }

    @Test
    public void agreeingToPrivacyLooksUpTheOaidThatGetOaidAnswers() throws Exception {
        ShadowBuild.setManufacturer("nubia");
        NubiaIdentity.oaid = "4f2a9c1e-77b0-4d3a-9e51-0c6d2b8a13f5";
        Robolectric.setupContentProvider(NubiaIdentity.class, "cn.nubia.identity");
        // Before privacy is agreed, getOaid gives null; the value from the registered provider
        // appears only after agreePrivacy has run the lookup.
        assertNull(GameSdk.getOaid());
        GameSdk.agreePrivacy();
        assertEquals("4f2a9c1e-77b0-4d3a-9e51-0c6d2b8a13f5", GameSdk.getOaid());
    }

    @Test
    public void aDeviceWithoutIdServiceHasNoOaid() throws Exception {
        ShadowBuild.setManufacturer("robolectric");
        GameSdk.agreePrivacy();
        // With this manufacturer and no service package installed, the expected source is kind 9,
        // and that source yields no OAID.
        assertEquals(9, ((IdSource) DeviceIdInitializer.provider).kind);
        assertNull(GameSdk.getOaid());
    }

    @Test
    public void theMakersServiceIsTakenWhenInstalledElseTheGenericOnes() {
        // Each row installs one package for a single initialisation. A maker's own service package
        // gives kind 8, while the generic packages give 6, 3 and 1 whatever the manufacturer.
        assertEquals(8, kindFor("samsung", "com.samsung.android.deviceidservice"));
        assertEquals(6, kindFor("samsung", "com.mdid.msa"));
        assertEquals(3, kindFor("asus", "com.android.vending"));
        assertEquals(1, kindFor("robolectric", "com.coolpad.deviceidsupport"));
    }

    @Test
    public void aRefusedStartOfTheMsaServiceIsTheOnlyAnswer() {
        List<Object> answers = new ArrayList<>();
        // An Application wrapping host.app whose startForegroundService throws
        // IllegalStateException, so the kind-6 source sees its service start refused.
        Application app = new Application() {
            {
                attachBaseContext(host.app);
            }

            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new IllegalStateException("not allowed in the background");
            }
        };
        new IdSource(6).fetch(app, new OaidCallbackAdapter(result -> {
            answers.add(result);
            return Unit.INSTANCE;
        }));
        // The refused start must end in exactly one callback, and no service connection may be
        // left bound on host.app.
        assertEquals(1, answers.size());
        assertTrue(shadowOf(host.app).getBoundServiceConnections().isEmpty());
    }

    /**
     * Clears the static provider so initialize chooses again. The package is installed only for
     * that one initialisation and deleted right after, so the next row sees the package manager as
     * before. The method returns the chosen source's kind.
     */
    private int kindFor(String maker, String installed) {
        DeviceIdInitializer.provider = null;
        ShadowBuild.setManufacturer(maker);
        PackageInfo info = new PackageInfo();
        info.packageName = installed;
        shadowOf(host.app.getPackageManager()).installPackage(info);
        new DeviceIdInitializer(host.app, false).initialize();
        shadowOf(host.app.getPackageManager()).deletePackage(installed);
        return ((IdSource) DeviceIdInitializer.provider).kind;
    }
}
