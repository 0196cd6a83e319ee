/*
 * Drives the game's map bridge end to end under Robolectric with native graphics. Each test starts
 * the app afresh through show(), sends script calls and host lines through Host.run, and lets
 * simulated time pass. It then checks the map SDK's markers, camera and views, and the messages
 * the script received. Messages land in the script list as "name payload" strings in the order
 * they are sent, so the last() and contains checks depend on that order. Markers are matched to
 * game objects through the MapItem in each marker's tag, and some checks reach statics by
 * reflection.
 */
package com.quadazo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cocos.lib.JsbBridge;
import com.google.mapmarker.MapController;
import com.google.mapmarker.MapItem;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {
    /**
     * The relative path resolves against the working directory, so the icon is found only when the
     * tests run from the module folder.
     */
    private static final String ICON = new File("src/main/res/drawable/ic_launch_two.png").getAbsolutePath();
    private static final String A = "{\"id\":\"a\",\"lat\":39.9087,\"lng\":116.3975,\"iconType\":1,\"icon\":\"" + ICON + "\",\"widgetType\":3,\"nickname\":\"Ann\"}";
    private static final String B = "{\"id\":\"b\",\"lat\":39.9104,\"lng\":116.3985,\"iconType\":2,\"icon\":\"" + ICON + "\",\"widgetType\":1,\"countdown\":3725}";
    /**
     * C carries no icon, unlike A and B.
     */
    private static final String C = "{\"id\":\"c\",\"lat\":39.9072,\"lng\":116.3962,\"iconType\":3,\"widgetType\":2,\"progress\":40}";

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> script = new ArrayList<>();
    private Host host;

    @Test
    public void theMapShowsTheScriptsMarkersWithTheirWidgetsAndReportsATapOnOne() throws Exception {
        show();
        host.run("permit yes");
        host.run("fix 39.9087 116.3975"); // the camera frames 300 m around the user
        host.run("GameMap.setObjects '[" + A + "," + B + "," + C + "]'");
        host.passTime(3000);
        TencentMap map = map();
        assertEquals(3, map.getScreenMarkers().size());
        assertEquals(3, mapView().getChildCount()); // the info windows: user, countdown, progress
        String countdown = null; // the one window whose first view is text
        for (int i = 0; i < mapView().getChildCount(); i++) {
            // Each info window is a ViewGroup, and only the countdown window starts with a
            // TextView; if more matched, the last one would win.
            View first = ((ViewGroup) mapView().getChildAt(i)).getChildAt(0);
            if (first instanceof TextView) {
                countdown = ((TextView) first).getText().toString();
            }
        }
        // B's countdown of 3725 s is 1 h (3600 s), 2 min (120 s) and 5 s, so the window reads
        // 01:02:05.
        assertEquals("01:02:05", countdown);
        assertTrue(script.contains("onMapInitialized {\"isSuccess\":true,\"data\":{\"zoom\":0}}"));
        assertTrue(script.contains("onMapLoaded {\"isSuccess\":true,\"data\":true}"));
        Point a = map.getProjection().toScreenLocation(new LatLng(39.9087, 116.3975));
        // The pointer list holds one entry of id 0 at x and y. The tap lands 4 pixels above where
        // A's position projects on screen, and the click report shows that it still hits A's
        // marker.
        String pointer = "'[[0," + a.x + "," + (a.y - 4) + "]]'";
        host.run("GameMap.dispatchTouchEvent touch-start 0 " + pointer);
        host.run("GameMap.dispatchTouchEvent touch-end 0 " + pointer);
        // The reported item is A's JSON as the bridge writes it out, with each "/" of the icon
        // path escaped as "\/".
        assertEquals("onMapItemClicked {\"isSuccess\":true,\"data\":" + A.replace("/", "\\/") + "}", last());
    }

    @Test
    public void locationAndMotionReachTheScriptAndTheCameraFollowsTheFix() throws Exception {
        show();
        host.run("permit yes");
        host.run("fix 39.9087 116.3975");
        assertEquals("onLocationChanged {\"isSuccess\":true,\"data\":{\"lat\":39.9087,\"lng\":116.3975,\"province\":\"\",\"city\":\"\",\"district\":\"\"}}", last());
        // the fix is at the view's centre: in design units (1125 wide, y up) of a 320 x 470 screen
        assertTrue(script.contains("onCenterChanged {\"isSuccess\":true,\"data\":{\"x\":562,\"y\":826}}"));
        // The message just before the last one, which is onLocationChanged, is the zoom report
        // that the camera move gave.
        assertTrue(script.get(script.size() - 2).startsWith("onZoomChanged"));
        // The static conversion gives the same design units as the onCenterChanged report for the
        // same point.
        assertEquals("{x=562,y=826}", GameMap.toScreenLocation("39.9087", "116.3975"));
        // An acceleration of (3, 4, 8) has a magnitude of about 9.43; the script is told the user
        // is moving.
        host.run("sensor accel 3 4 8");
        assertEquals("onMovingChanged {\"isSuccess\":true,\"data\":true}", last());
        host.run("sensor magnet 20 0 -40");
        assertEquals("onRotationChanged {\"isSuccess\":true,\"data\":69}", last());
    }

    @Test
    public void locatingNeedsPermissionAndLocationOn() throws Exception {
        show();
        host.run("permit no");
        host.run("fix 39.9087 116.3975");
        // With the permission refused, the fix never reaches the script.
        assertFalse(last().startsWith("onLocationChanged"));
        // Hiding and showing the map again makes it check location availability anew, this time
        // with location switched off in the platform's LocationManager.
        host.run("GameMap.setVisible false");
        shadowOf(host.app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        host.run("GameMap.setVisible true");
        assertTrue(script.contains("onLocationDisabled {\"isSuccess\":true,\"data\":\"disabled\"}"));
    }

    @Test
    public void setObjectsUpdatesMarkersInPlaceAndDropsUnlistedOnesWhileRemoveObjectTakesOnlyItsId() throws Exception {
        show();
        host.run("GameMap.setObjects '[" + A + "," + B + "]'");
        host.passTime(3000);
        Marker a = marker("a");
        // Only A is listed, moved to a new latitude, so B's marker must go.
        host.run("GameMap.setObjects '[" + A.replace("39.9087", "39.9090") + "]'");
        assertEquals(1, map().getScreenMarkers().size());
        // The same Marker object is kept and moved rather than replaced.
        assertSame(a, marker("a"));
        assertEquals(39.9090, a.getPosition().latitude, 0);
        // An id that matches no marker is ignored.
        host.run("GameMap.removeObject no-such-id");
        assertEquals(1, map().getScreenMarkers().size());
        // The manager is a static on GameMap; its info window adapter keeps the avatar bounce
        // animators in a map.
        Field manager = GameMap.class.getDeclaredField("manager");
        manager.setAccessible(true);
        Map<?, ?> bounces = ((MapController) manager.get(null)).infoWindowAdapter.animators;
        ValueAnimator bounce = (ValueAnimator) bounces.values().iterator().next(); // a's avatar
        host.run("GameMap.removeObject a");
        assertEquals(0, map().getScreenMarkers().size());
        // Removing a marker stops its animator and drops it from the map.
        assertFalse(bounce.isRunning());
        assertTrue(bounces.isEmpty());
    }

    @Test
    public void theNightTintComesBackAfterClearObjects() throws Exception {
        show();
        // Night mode with a green scene tag tints the whole map view.
        host.run("GameMap.setNightMode true");
        host.run("GameMap.setSceneTag '#FF00FF00'");
        host.run("GameMap.setObjects '[" + C + "]'");
        host.run("GameMap.clearObjects");
        assertEquals(0, map().getScreenMarkers().size());
        // The pixel at (5, 5), drawn after the markers were cleared, is still the opaque green of
        // the scene tag.
        assertEquals(0xFF00FF00, corner());
    }

    @Test
    public void trapModeMovesMarkersToTheirNewPlaceAndSwapsTheirIconInsideTheRadius() throws Exception {
        show();
        host.run("GameMap.setObjects '[" + B + "]'");
        // The trap circle is centred at 39.9090, 116.3978; the point 39.9091, 116.3979 lies inside
        // it, so b's item is marked inCircle.
        host.run("GameMap.openTrapMode '{\"lat\":39.9090,\"lng\":116.3978}'");
        host.run("GameMap.setTrapObjects '[{\"id\":\"b\",\"lat\":39.9091,\"lng\":116.3979,\"iconType\":1,\"iconSize\":30}]'");
        host.passTime(45000);
        Marker b = marker("b");
        assertPosition(39.9091, 116.3979, b);
        MapItem item = (MapItem) b.getTag();
        assertTrue(item.json.getBoolean("inCircle"));
        // The trap entry's iconSize and iconType replace the ones b was set up with.
        assertEquals(30, item.getIconSize());
        assertEquals(1, item.getIconType());
        // out of trap mode, trap objects are ignored
        host.run("GameMap.closeTrapMode");
        host.run("GameMap.setTrapObjects '[{\"id\":\"b\",\"lat\":39.95,\"lng\":116.45}]'");
        host.passTime(45000);
        // b stays where trap mode left it.
        assertPosition(39.9091, 116.3979, b);
    }

    @Test
    public void aDragPansTheMapOnlyWithinTheScrollRadiusAroundTheFix() throws Exception {
        show();
        host.run("permit yes");
        host.run("fix 39.9087 116.3975");
        host.run("GameMap.setScrollable true");
        host.run("GameMap.setScrollRadius 300");
        // The camera target is taken right after the fix has centred the camera.
        LatLng before = map().getCameraPosition().target;
        drag();
        // The very same target object shows that the 300 m radius stopped the camera from moving
        // at all.
        assertSame(before, map().getCameraPosition().target);
        host.run("GameMap.setScrollRadius 2000");
        drag();
        // With a 2000 m radius the same drag moves the target by more than 1e-6 degrees of
        // latitude.
        assertNotEquals(before.latitude, map().getCameraPosition().target.latitude, 1e-6);
        host.run("GameMap.resetCamera");
        // resetCamera puts the target back on the fix.
        assertEquals(before.latitude, map().getCameraPosition().target.latitude, 1e-9);
    }

    /** A new app start to the map shown (radius 300 m), with privacy agreed; script messages collected. */
    private void show() throws Exception {
        // statics outlive a test's app: start with no map and no location manager, as a new process would
        for (Field field : new Field[] {GameMap.class.getDeclaredField("manager"), TencentLocationManager.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            // Both statics are set to null so that the next launch builds a new map manager and
            // location manager.
            field.set(null, null);
        }
        host = new Host().launch();
        // The 5 s cover the 2 s until MainActivity shows and the 3 s until its splash mask goes,
        // as StartTest checks.
        host.passTime(5000);
        GameSdk.agreePrivacy();
        // the SDKs start on the start-up thread; Kuaishou logs its init just before the Tencent SDKs start
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("KsAd").isEmpty(); i++) {
            host.passTime(50);
        }
        host.passTime(500);
        // The callback is set only after SDK start-up, so messages sent earlier are not collected.
        JsbBridge.setCallback((name, payload) -> script.add(name + " " + payload));
        host.run("GameMap.init");
        host.run("GameMap.setCameraRadius 300");
        host.run("GameMap.setVisible true");
    }

    private void drag() throws Exception {
        // The drag starts near the centre of the 320 x 470 screen and moves 10 pixels left and 27
        // up.
        host.run("GameMap.dispatchTouchEvent touch-start 0 '[[0,160,227]]'");
        host.run("GameMap.dispatchTouchEvent touch-move 0 '[[0,150,200]]'");
        host.run("GameMap.dispatchTouchEvent touch-end 0 '[[0,150,200]]'");
    }

    private String last() {
        return script.get(script.size() - 1);
    }

    private MapView mapView() {
        // The map view is the first child of the top activity's content root.
        return (MapView) ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
    }

    private TencentMap map() {
        return mapView().getMap();
    }

    private Marker marker(String id) {
        for (Marker marker : map().getScreenMarkers()) {
            // Every marker's tag is cast to MapItem; the method returns null when no marker has
            // the id.
            if (((MapItem) marker.getTag()).getId().equals(id)) {
                return marker;
            }
        }
        return null;
    }

    private static void assertPosition(double latitude, double longitude, Marker marker) {
        assertEquals(latitude, marker.getPosition().latitude, 1e-9);
        assertEquals(longitude, marker.getPosition().longitude, 1e-9);
    }

    private int corner() {
        // Draws the whole view into an ARGB bitmap and samples a point near its top-left corner.
        Bitmap bitmap = Bitmap.createBitmap(mapView().getWidth(), mapView().getHeight(), Bitmap.Config.ARGB_8888);
        mapView().draw(new Canvas(bitmap));
        return bitmap.getPixel(5, 5);
    }
}
