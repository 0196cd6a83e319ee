package com.quadazo.android;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.quadazo.android.map.MarkerIcons;
import com.quadazo.android.map.MapLocator;
import com.quadazo.android.map.MapSensor;
import com.google.h5.q;
import com.google.gamesdk.j;
import com.google.gamesdk.k;
import com.google.gamesdk.l;
import com.google.gamesdk.m;
import com.google.gamesdk.n;
import com.google.mapmarker.h;
import com.google.mapmarker.i;
import com.google.mapmarker.o;
import com.google.mapmarker.v;
import com.google.w2.g;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static facade over the single map manager. The public setters post their work to the Cocos
 * activity's UI thread and silently drop the call when no activity is returned. The apply methods
 * run the manager-side work directly on the calling thread.
 */
@Keep
public final class GameMap {

    /**
     * Null until initManager runs. Every manager operation below does nothing while it is null.
     */
    @Nullable
    private static h manager;

    /**
     * Kept outside the manager so that a mode set before the map exists is applied when the
     * manager is created.
     */
    private static boolean isNightMode;

    @NotNull
    public final static GameMap INSTANCE = new GameMap();

    private GameMap() {}

    /**
     * Callers treat null as "no activity" and return without doing anything.
     */
    @Nullable
    private static AppCompatActivity getCocosActivity() {
        return (AppCompatActivity) GameCore.INSTANCE.getCocos().get();
    }

    public static void applyInit(AppCompatActivity activity) {
        GameMap.initManager(activity);
    }

    public static void applyCameraPadding(int padding) {
        GameMap.setManagerCameraPadding(padding);
    }

    public static void applyCameraRadius(int radius) {
        GameMap.setManagerCameraRadius(radius);
    }

    public static void applyNightMode(boolean nightMode) {
        GameMap.setManagerNightMode(nightMode);
    }

    public static void applyVisible(boolean visible) {
        GameMap.setManagerVisible(visible);
    }

    public static void applyWidget(String widgetJson) {
        GameMap.setManagerWidget(widgetJson);
    }

    public static void applyObject(String mapItemJson) {
        GameMap.setManagerObject(mapItemJson);
    }

    public static void applyObjects(String mapItemJsonArray) {
        GameMap.setManagerObjects(mapItemJsonArray);
    }

    public static void applyRemoveObject(String id) {
        GameMap.removeManagerObject(id);
    }

    public static void applyClearObjects() {
        GameMap.clearAllManagerObjects();
    }

    public static void applySceneTag(String tag) {
        GameMap.setManagerSceneTag(tag);
    }

    public static void applyTrapObjects(String mapItemJsonArray) {
        GameMap.setManagerTrapObjects(mapItemJsonArray);
    }

    public static void applyResetCamera() {
        GameMap.resetManagerCamera();
    }

    public final static void init() {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new m(cocosActivity, 0));
    }

    public final static void setCameraPadding(final int padding) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new l(padding, 1));
    }

    public final static void setCameraRadius(final int radius) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new l(radius, 0));
    }

    /**
     * The flag is stored before the activity check, so it is kept even when the call cannot be
     * posted.
     */
    public final static void setNightMode(boolean isNightMode) {
        GameMap.isNightMode = isNightMode;
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new j(isNightMode, 1));
    }

    /**
     * The Z-order change happens on the calling thread, before the view change is posted.
     */
    public final static void setVisible(boolean isVisible) {
        GameCore.INSTANCE.setZOrderOnTop(isVisible);
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new j(isVisible, 0));
    }

    /**
     * Unlike the posted setters, this method and setScrollRadius write the manager field directly
     * on the calling thread. Both do nothing before initialization.
     */
    public final static void setScrollable(final boolean isScrollable) {
        final h mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.m = isScrollable;
        }
    }

    public final static void setScrollRadius(final int radius) {
        final h mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.g_3 = radius;
        }
    }

    public final static void setWidget(@NotNull String widgetJson) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(widgetJson, 4));
    }

    public final static void setObject(@NotNull String mapItemJson) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(mapItemJson, 0));
    }

    public final static void setObjects(@NotNull String mapItemJsonArray) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(mapItemJsonArray, 1));
    }

    public final static void removeObject(@NotNull String id) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(id, 2));
    }

    public final static void clearObjects() {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new n(1));
    }

    public final static void setSceneTag(@Nullable String tag) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(tag, 3));
    }

    /**
     * Turns off the locator's auto-follow and stores the trap center that setTrapObjects requires.
     * Throws JSONException if center is not a JSON object.
     */
    public final static void openTrapMode(@NotNull final String center) throws JSONException {
        final h mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.n = true;
            mapManager.b.autoFollow = false;
            JSONObject centerJson = new JSONObject(center);
            BitmapDescriptor descriptor = v.a;
            // A missing lat or lng key gives NaN from optDouble rather than an exception.
            mapManager.f_3 = new LatLng(centerJson.optDouble("lat"), centerJson.optDouble("lng"));
            mapManager.d();
        }
    }

    /**
     * Reverses openTrapMode. With the center cleared, setTrapObjects returns without doing
     * anything.
     */
    public final static void closeTrapMode() {
        final h mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.n = false;
            mapManager.b.autoFollow = true;
            mapManager.f_3 = null;
            mapManager.d();
        }
    }

    public final static void setTrapObjects(@NotNull String mapItemJsonArray) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new k(mapItemJsonArray, 5));
    }

    public final static void resetCamera() {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new n(0));
    }

    /**
     * Rebuilds an Android MotionEvent from an engine touch report and feeds it to the map view.
     * Each element of pointerJsonArray is [id, x, y]. Only pointer 0 produces DOWN or MOVE; a
     * start from any other pointer only updates the counter.
     */
    public final static void dispatchTouchEvent(@NotNull String type, final int pointerId, @NotNull String pointerJsonArray) throws JSONException {
        final h mapManager = GameMap.manager;
        if (mapManager == null) {
            return;
        }

        View mapView = mapManager.a;
        if (mapView == null) {
            return;
        }

        int action;
        // com.google.C0.f.e_4 counts the pointers that are currently down
        switch(type.hashCode()) {
            // This is a string switch on hashCode. The equals checks guard against hash
            // collisions.
            case -1643434593:
                // Moves from pointers other than 0 are dropped, so one MOVE carrying all pointers
                // is sent per report.
                if(!type.equals("touch-move") || pointerId != 0) {
                    return;
                }

                // MotionEvent action codes: 2 is MOVE, 1 is UP, 6 is POINTER_UP, 0 is DOWN and 3
                // is CANCEL.
                action = 2;
                break;
            case 362620237:
                if(!type.equals("touch-end")) {
                    return;
                }

                // The counter drops on every end, including ends of non-zero pointers, before the
                // action is chosen.
                --com.google.C0.f.e_4;
                if(pointerId == 0) {
                    action = 1;
                } else {
                    action = 6;
                }
                break;
            case 598805588:
                if(!type.equals("touch-start")) {
                    return;
                }

                // Incremented for every start, even though only pointer 0 goes on to dispatch
                // DOWN.
                ++com.google.C0.f.e_4;
                if(pointerId != 0) {
                    return;
                }

                action = 0;
                break;
            case 907863240:
                if(!type.equals("touch-cancel")) {
                    return;
                }

                action = 3;
                break;
            default:
                return;
        }

        // getJSONArray, getInt and getDouble throw JSONException on a malformed entry, which
        // aborts before any event is dispatched.
        JSONArray pointers = new JSONArray(pointerJsonArray);
        int pointerCount = pointers.length();
        MotionEvent.PointerProperties[] propertiesArray = new MotionEvent.PointerProperties[pointers.length()];
        for(int index = 0; index < propertiesArray.length; ++index) {
            MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
            properties.id = pointers.getJSONArray(index).getInt(0);
            // 1 is TOOL_TYPE_FINGER.
            properties.toolType = 1;
            propertiesArray[index] = properties;
        }

        MotionEvent.PointerCoords[] coordsArray = new MotionEvent.PointerCoords[pointers.length()];
        for(int index = 0; index < coordsArray.length; ++index) {
            MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
            coords.x = (float)pointers.getJSONArray(index).getDouble(1);
            coords.y = (float)pointers.getJSONArray(index).getDouble(2);
            coordsArray[index] = coords;
        }

        long downTime = System.currentTimeMillis();
        long eventTime = downTime;
        MotionEvent event = MotionEvent.obtain(downTime, eventTime, action, pointerCount, propertiesArray, coordsArray, 0, 0, 1f, 1f, 0, 0, 0, 0);
        if(action == 2) {
            if(com.google.C0.f.e_4 != pointerCount) {
                // announce the newest pointer with a pointer-down before the move
                MotionEvent pointerDownEvent = MotionEvent.obtain(event);
                // The pointer index goes in bits 8 and up, with ACTION_POINTER_DOWN (5) below.
                // With 2 pointers this is (1 << 8) | 5 = 261.
                pointerDownEvent.setAction(pointerCount - 1 << 8 | 5);
                mapView.dispatchTouchEvent(pointerDownEvent);
                // Both events come from the MotionEvent pool and are recycled after dispatch, so
                // neither may be used afterwards.
                pointerDownEvent.recycle();
            }
        }

        mapView.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Creates the manager only once and replays the stored night mode onto it. onMapInitialized is
     * sent on every call. onMapLoaded is sent at once if the flag is already set, otherwise from
     * the registered load callback.
     */
    private final static void initManager(AppCompatActivity activity) {
        try {
            if(GameMap.manager == null) {
                GameMap.manager = new h(activity);
                GameMap.setManagerNightMode(GameMap.isNightMode);
            }

            final h mapManager = GameMap.manager;
            if(mapManager != null) {
                GameCore.INSTANCE.sendSucceed("onMapInitialized", new JSONObject().put("zoom", Float.valueOf(mapManager.j)));
                if(mapManager.k) {
                    GameCore.INSTANCE.sendSucceed("onMapLoaded", true);
                    return;
                }

                mapManager.d.addOnMapLoadedCallback(new com.google.s2.b(mapManager));
            }
        } catch(Throwable error) {
            // rethrowUnchecked rethrows the original exception unwrapped, whether it is checked or
            // not.
            throw GameMap.rethrowUnchecked(error);
        }
    }

    private final static void setManagerCameraPadding(int padding) {
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.i_3 = padding;
            mapManager.d();
        }
    }

    private final static void setManagerCameraRadius(int radius) {
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.h = radius;
            mapManager.d();
        }
    }

    /**
     * An unchanged mode never passes true to e. A repeat in night mode passes false, and a repeat
     * in day mode only hides the current ground overlay.
     */
    private final static void setManagerNightMode(boolean nightMode) {
        h mapManager = GameMap.manager;
        if(mapManager != null) {
            if(mapManager.o == nightMode) {
                if(nightMode) {
                    mapManager.e(false);
                } else {
                    GroundOverlay overlay = mapManager.r;
                    if(overlay != null) {
                        overlay.setVisibility(false);
                    }
                }
            } else {
                mapManager.o = nightMode;
                mapManager.e(true);
            }
        }
    }

    /**
     * Stores the flag, switches the view between VISIBLE and GONE, then updates the locator and
     * the sensor. The moving state is re-sent only when becoming visible.
     */
    private final static void setManagerVisible(boolean visible) {
        h mapManager = GameMap.manager;
        if(mapManager != null) {
            g.a("setVisible(" + visible + ")");
            mapManager.l = visible;
            mapManager.a.setVisibility(visible ? View.VISIBLE : View.GONE);
            MapLocator locator = mapManager.b;
            locator.visible = visible;
            locator.onVisibilityChanged();
            locator.update();
            MapSensor sensor = mapManager.c;
            sensor.visible = visible;
            if(visible) {
                GameCore.INSTANCE.sendSucceed("onMovingChanged", sensor.moving);
            }

            mapManager.d();
            mapManager.e(false);
        }
    }

    private final static void setManagerWidget(@NotNull String widgetJson) {
        try {
            h mapManager = GameMap.manager;
            if(mapManager != null) {
                mapManager.e_4.update(new i(new JSONObject(widgetJson)));
            }

        } catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    private final static void setManagerObject(@NotNull String mapItemJson) {
        try {
            h mapManager = GameMap.manager;
            if (mapManager != null) {
                mapManager.f(mapManager.d.getScreenMarkers(), new i(new JSONObject(mapItemJson)));
            }
        } catch (Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Brings the markers in line with the full list. Each item is applied, then every item-tagged
     * marker whose id is missing from the list is removed. An empty array removes all item-tagged
     * markers, and duplicate ids collapse in the set.
     */
    private final static void setManagerObjects(@NotNull String mapItemJsonArray) {
        try {
            h mapManager = GameMap.manager;
            if (mapManager != null) {
                JSONArray items = new JSONArray(mapItemJsonArray);
                List<Marker> screenMarkers = mapManager.d.getScreenMarkers();
                Set ids = new LinkedHashSet();
                int index = 0;
                for (int count = items.length(); index < count; ++index) {
                    i item = new i(items.getJSONObject(index));
                    ids.add(item.d());
                    mapManager.f(screenMarkers, item);
                }

                // drop markers whose item is no longer in the list
                for (Marker marker : screenMarkers) {
                    com.google.s2.n evaluator = MarkerIcons.latLngEvaluator;
                    Object tag = marker.getTag();
                    i markerItem = null;
                    if(tag instanceof i) {
                        markerItem = (i) tag;
                    }

                    // Markers without an item tag are never removed here.
                    if(markerItem == null) {
                        continue;
                    }

                    if(ids.contains(markerItem.d())) {
                        continue;
                    }

                    g.a("remove => " + markerItem);
                    MarkerIcons.stopPulse(marker);
                    marker.remove();
                    mapManager.e_4.a(markerItem.d());
                }
            }
        } catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Matches markers whose icon URL equals id and removes every match, not just the first.
     */
    private final static void removeManagerObject(@NotNull String id) {
        h mapManager = GameMap.manager;
        if(mapManager != null) {
            List<Marker> markerList = mapManager.a.getMap().getScreenMarkers();
            if(markerList != null) {
                for (Marker marker : markerList) {
                    if (com.google.C0.f.l(MarkerIcons.getMarkerIconUrl(marker), id)) {
                        MarkerIcons.stopPulse(marker);
                        marker.remove();
                        mapManager.e_4.a(id);
                    }
                }
            }
        }
    }

    /**
     * Stops each marker's pulse before removing it and passes each item's id to e_4.a.
     * clearAllOverlays also drops the ground overlay, so its handle is cleared. It is rebuilt only
     * when the night mode and visibility flags are both on.
     */
    private final static void clearAllManagerObjects(){
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            TencentMap map = mapManager.d;
            Iterator iterator = map.getScreenMarkers().iterator();
            while(iterator.hasNext()) {
                Marker marker = (Marker)iterator.next();
                MarkerIcons.stopPulse(marker);
                Object tag = marker.getTag();

                i markerItem = null;
                if(tag instanceof i) {
                    markerItem = (i)tag;
                }

                if(markerItem != null) {
                    mapManager.e_4.a(markerItem.d());
                }

                marker.remove();
            }

            map.clearAllOverlays();
            mapManager.r = null;
            if(mapManager.o && mapManager.l) {
                mapManager.e(true);
            }
        }
    }

    /**
     * Turns the tag into a tint color. A null tag, an empty result, or a string that
     * Color.parseColor rejects falls back to the default tint.
     */
    private final static void setManagerSceneTag(String tag) {
        h mapManager = GameMap.manager;
        if(mapManager != null) {
            String colorText;
            if(tag != null) {
                colorText = q.e0(tag).toString();
            } else {
                colorText = null;
            }

            if(colorText == null || colorText.length() == 0) {
                colorText = null;
            }

            // fall back to the default tint when the tag is empty or no valid color
            int color;
            if(colorText != null) {
                Object result;
                try {
                    result = com.google.N4.l.constructor_impl(Color.parseColor(colorText));
                } catch(Throwable error) {
                    result = com.google.R.b.f(error);
                }

                // A failed parse result maps to null and then to the default tint.
                Integer parsedColor = (Integer) (com.google.N4.l.isFailure_impl(result) ? null : result);
                if(parsedColor != null) {
                    color = parsedColor;
                } else {
                    color = -2145307736;
                }
            } else {
                color = -2145307736;
            }

            // Only a different color builds a new 2x2 bitmap descriptor and drops the old overlay.
            // The same color passes false to e.
            if(mapManager.p != color) {
                mapManager.p = color;
                Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(color);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmap.recycle();
                mapManager.q = descriptor;
                GroundOverlay overlay = mapManager.r;
                if(overlay != null) {
                    overlay.remove();
                }

                mapManager.r = null;
                mapManager.e(true);
            } else {
                mapManager.e(false);
            }
        }
    }

    /**
     * Needs the trap center set by openTrapMode; without it the method returns before parsing.
     * Each item that has a matching on-screen marker is animated toward its new position after a
     * random delay.
     */
    private final static void setManagerTrapObjects(String mapItemJsonArray) {
        try {
            h mapManager = GameMap.manager;
            if(mapManager == null) {
                return;
            }

            LatLng center = mapManager.f_3;
            if(center == null) {
                return;
            }

            g.a("setTrapObjects(" + mapItemJsonArray + ")");
            JSONArray items = new JSONArray(mapItemJsonArray);
            // upper bound in seconds for the random start delay, growing with the item count
            int maxDelay = 60;
            // Delay bound by item count: 0-4 items give 10 s, 5-9 give 20 s, 10-19 give 30 s, and
            // 20 or more give 60 s.
            if(items.length() < 5) {
                maxDelay = 10;
            }
            else if(items.length() < 10) {
                maxDelay = 20;
            }
            else if(items.length() <= 19) {
                maxDelay = 30;
            }

            int count = items.length();
            for(int index = 0; index < count; ++index) {
                i item = new i(items.getJSONObject(index));
                Iterator iterator = mapManager.d.getScreenMarkers().iterator();
                Object found = null;
                while(true) {
                    if(iterator.hasNext()) {
                        Object candidate = iterator.next();
                        // Markers are looked up by an icon URL equal to the item id. Items with no
                        // match are skipped.
                        if(!com.google.C0.f.l(MarkerIcons.getMarkerIconUrl(((Marker)candidate)), item.d())) {
                            continue;
                        }

                        found = candidate;
                    }

                    break;
                }

                Marker marker = (Marker)found;
                if(marker != null) {
                    LatLng target = item.e();
                    int iconSize = item.b();
                    int iconType = item.c();
                    int radius = mapManager.h;
                    com.google.s2.n evaluator = MarkerIcons.latLngEvaluator;
                    i markerItem = (i) marker.getTag();
                    // The tagged item gets the destination before the animation starts, so later
                    // lookups already see the target position.
                    markerItem.a.put("lat", target.latitude).put("lng", target.longitude);

                    ValueAnimator animator = new ValueAnimator();
                    com.google.c5.d random = com.google.c5.e.Default;
                    // Staggers the markers: each one starts after up to maxDelay seconds and runs
                    // for 10 to 30 seconds.
                    animator.setStartDelay(random.nextInt(0, maxDelay) * 1000L);
                    animator.setDuration(random.nextInt(10, 30) * 1000L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setObjectValues(marker.getPosition(), target);
                    animator.setEvaluator(MarkerIcons.latLngEvaluator);
                    animator.addUpdateListener(new o(marker, center, radius, markerItem, iconSize, iconType));
                    animator.start();
                }
            }
        }
        catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    private final static void resetManagerCamera(){
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.b(mapManager.b.lastLatLng);
        }
    }

    /**
     * Converts meters at the given latitude to screen pixels, scaled by the factor in u. For
     * example, 100 m at 2 m/px with a factor of 1.5 gives 75. Returns 0 before initialization. A
     * non-numeric lat throws NumberFormatException.
     */
    public final static int toScreenDistance(@NotNull String lat, int distance) {
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            return (int)(distance / mapManager.d.getProjection().metersPerPixel(Double.parseDouble(lat)) * ((Number) mapManager.u.getValue()).floatValue());
        }

        return 0;
    }

    /**
     * Returns "{x=..,y=..}", which is not JSON because the keys are unquoted, or "{}" before
     * initialization. The coordinates are parsed first, so bad input throws even before
     * initialization.
     */
    @NotNull
    public final static String toScreenLocation(@NotNull String lat, @NotNull String lng) {
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        final h mapManager = GameMap.manager;
        if(mapManager != null) {
            Point point = mapManager.c(latLng);
            g.a("toScreenLocation(" + lat + ", " + lng + ") => {x=" + point.x + ",y=" + point.y + "}");
            return "{x=" + point.x + ",y=" + point.y + '}';
        }

        return "{}";
    }

    /**
     * Throws the given exception unchanged. Erased generics let a checked exception pass without a
     * throws clause. The return type only lets callers write "throw" to satisfy definite-return
     * rules; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
