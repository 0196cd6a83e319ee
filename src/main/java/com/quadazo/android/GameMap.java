/*
 * Bridges calls that carry JSON strings and numbers to one shared MapController for the Tencent
 * map, and reports results back through GameCore.sendSucceed events. The public init and set*
 * methods look up the activity from GameCore and post a task to its UI thread. The apply* methods
 * forward to private setManager* methods, which change the controller. Nothing takes effect until
 * initManager has created the controller: while it is null, every setManager* method and both
 * scroll setters do nothing, and the screen conversions return defaults. Static state lasts across
 * calls: the controller, the last requested night mode, and a counter of touch pointers used to
 * build MotionEvents for the map view.
 */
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
import com.google.gamesdk.ActivityTask;
import com.google.gamesdk.MapFlagTask;
import com.google.gamesdk.MapTextTask;
import com.google.gamesdk.MapValueTask;
import com.google.gamesdk.ModeTask;
import com.google.logging.Logger2;
import com.google.mapmarker.BlankMarkerIcon;
import com.google.mapmarker.LatLngEvaluator;
import com.google.mapmarker.MapController;
import com.google.mapmarker.MapItem;
import com.google.mapmarker.MapLoadedListener;
import com.google.mapmarker.MarkerMoveListener;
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class GameMap {

    /**
     * Created once by initManager and never reset here. Every reader copies it to a local and
     * checks it for null first.
     */
    @Nullable
    private static MapController manager;

    /**
     * Holds the last value given to setNightMode, even when no activity was available, so
     * initManager can apply it when it creates the controller.
     */
    private static boolean isNightMode;

    /**
     * The engine pointers that are currently down.
     */
    private static int pointersDown;

    @NotNull
    public final static GameMap INSTANCE = new GameMap();

    private GameMap() {}

    /**
     * Null when GameCore holds no activity; each posting method then returns without doing
     * anything.
     */
    @Nullable
    private static AppCompatActivity getCocosActivity() {
        return GameCore.INSTANCE.getCocos().get();
    }

    /**
     * The apply* methods do no thread switch of their own; each passes its argument straight to
     * the matching private setManager* method.
     */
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

    /**
     * The posting methods below hand work to runOnUiThread, each task built from the argument and
     * a small selector number. The task runs later unless the caller is already on the UI thread,
     * in which case Android runs it at once.
     */
    public final static void init() {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new ActivityTask(cocosActivity, 0));
    }

    public final static void setCameraPadding(final int padding) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapValueTask(padding, 1));
    }

    public final static void setCameraRadius(final int radius) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapValueTask(radius, 0));
    }

    /**
     * The flag is stored before the activity check, so it is kept even without an activity and
     * initManager applies it when it creates the controller.
     */
    public final static void setNightMode(boolean isNightMode) {
        GameMap.isNightMode = isNightMode;
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapFlagTask(isNightMode, 1));
    }

    /**
     * The Z-order change in GameCore happens even when no activity is available to post the map
     * update.
     */
    public final static void setVisible(boolean isVisible) {
        GameCore.INSTANCE.setZOrderOnTop(isVisible);
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapFlagTask(isVisible, 0));
    }

    /**
     * Unlike the posting methods, both scroll setters write the controller's fields directly on
     * the calling thread, and they are dropped silently while the controller is null.
     */
    public final static void setScrollable(final boolean isScrollable) {
        final MapController mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.userGesture = isScrollable;
        }
    }

    public final static void setScrollRadius(final int radius) {
        final MapController mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.scrollLimit = radius;
        }
    }

    public final static void setWidget(@NotNull String widgetJson) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(widgetJson, 4));
    }

    public final static void setObject(@NotNull String mapItemJson) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(mapItemJson, 0));
    }

    public final static void setObjects(@NotNull String mapItemJsonArray) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(mapItemJsonArray, 1));
    }

    public final static void removeObject(@NotNull String id) {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(id, 2));
    }

    public final static void clearObjects() {
        final AppCompatActivity cocosActivity = getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new ModeTask(1));
    }

    /**
     * A null tag is passed on, and setManagerSceneTag treats it like an empty tag, which selects
     * the default color.
     */
    public final static void setSceneTag(@Nullable String tag) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(tag, 3));
    }

    /**
     * Turns off the locator's location reports and stores the trap center that setTrapObjects
     * requires. Throws JSONException if center is not a JSON object.
     */
    public final static void openTrapMode(@NotNull final String center) throws JSONException {
        // With no controller nothing happens and the string is not even parsed, so bad JSON only
        // throws once the controller exists. A missing lat or lng becomes NaN through optDouble.
        final MapController mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.followFixed = true;
            mapManager.locator.reportEnabled = false;
            JSONObject centerJson = new JSONObject(center);
            BitmapDescriptor descriptor = BlankMarkerIcon.blankIcon;
            mapManager.pinnedCenter = new LatLng(centerJson.optDouble("lat"), centerJson.optDouble("lng"));
            mapManager.refreshLocation();
        }
    }

    /**
     * Undoes openTrapMode; because pinnedCenter is cleared, later setTrapObjects calls return
     * without moving markers.
     */
    public final static void closeTrapMode() {
        final MapController mapManager = GameMap.manager;
        if (mapManager != null) {
            mapManager.followFixed = false;
            mapManager.locator.reportEnabled = true;
            mapManager.pinnedCenter = null;
            mapManager.refreshLocation();
        }
    }

    public final static void setTrapObjects(@NotNull String mapItemJsonArray) {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new MapTextTask(mapItemJsonArray, 5));
    }

    public final static void resetCamera() {
        final AppCompatActivity cocosActivity = GameMap.getCocosActivity();
        if(cocosActivity == null) {
            return;
        }

        cocosActivity.runOnUiThread(new ModeTask(0));
    }

    /**
     * Rebuilds a touch as an Android MotionEvent and dispatches it to the map view.
     * pointerJsonArray holds one array per pointer in the form [id, x, y], and its length is the
     * event's pointer count. These return before any event is built: unknown types, moves from a
     * pointer other than 0, and starts of a pointer other than 0. Such a start still raises the
     * counter.
     */
    public final static void dispatchTouchEvent(@NotNull String type, final int pointerId, @NotNull String pointerJsonArray) throws JSONException {
        final MapController mapManager = GameMap.manager;
        if (mapManager == null) {
            return;
        }

        View mapView = mapManager.mapView;
        if (mapView == null) {
            return;
        }

        int action;
        // pointersDown counts the pointers that are currently down
        switch(type.hashCode()) {
            // A string switch: the hash picks the case and equals confirms it, because different
            // strings can share a hash. A hash match with a different string returns.
            case -1643434593:
                if(!type.equals("touch-move") || pointerId != 0) {
                    return;
                }

                action = MotionEvent.ACTION_MOVE;
                break;
            case 362620237:
                if(!type.equals("touch-end")) {
                    return;
                }

                // An end always lowers the counter, whichever pointer lifted. Pointer 0 gets
                // ACTION_UP; any other pointer gets ACTION_POINTER_UP, and its index is filled in
                // below.
                --GameMap.pointersDown;
                if(pointerId == 0) {
                    action = MotionEvent.ACTION_UP;
                } else {
                    action = MotionEvent.ACTION_POINTER_UP;
                }
                break;
            case 598805588:
                if(!type.equals("touch-start")) {
                    return;
                }

                // Only pointer 0 produces ACTION_DOWN here. A later pointer is only counted, and
                // the move handling below sends its pointer-down.
                ++GameMap.pointersDown;
                if(pointerId != 0) {
                    return;
                }

                action = MotionEvent.ACTION_DOWN;
                break;
            case 907863240:
                if(!type.equals("touch-cancel")) {
                    return;
                }

                // A cancel sets the counter to zero rather than lowering it, so the next gesture
                // counts from scratch.
                GameMap.pointersDown = 0;
                action = MotionEvent.ACTION_CANCEL;
                break;
            default:
                return;
        }

        JSONArray pointers = new JSONArray(pointerJsonArray);
        int pointerCount = pointers.length();
        MotionEvent.PointerProperties[] propertiesArray = new MotionEvent.PointerProperties[pointers.length()];
        for(int index = 0; index < propertiesArray.length; ++index) {
            MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
            properties.id = pointers.getJSONArray(index).getInt(0);
            // For ACTION_POINTER_UP, the lifted pointer's array index goes into the action bits.
            // Example: with pointers [[0,..],[3,..]] and id 3 ending, index 1 matches, giving (1
            // << 8) | 6 = 262. If no entry has that id, the action keeps index 0.
            if(action == MotionEvent.ACTION_POINTER_UP && properties.id == pointerId) {
                action = index << MotionEvent.ACTION_POINTER_INDEX_SHIFT | MotionEvent.ACTION_POINTER_UP;
            }
            properties.toolType = MotionEvent.TOOL_TYPE_FINGER;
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
        if(action == MotionEvent.ACTION_MOVE) {
            // The pointer-down is sent only when the counter and this move's pointer count differ.
            // Example: with 3 pointers it targets index 2, giving action (2 << 8) | 5 = 517. It is
            // a copy of the move event, so it carries the same coordinates.
            if(GameMap.pointersDown != pointerCount) {
                // announce the newest pointer with a pointer-down before the move
                MotionEvent pointerDownEvent = MotionEvent.obtain(event);
                pointerDownEvent.setAction(pointerCount - 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT | MotionEvent.ACTION_POINTER_DOWN);
                mapView.dispatchTouchEvent(pointerDownEvent);
                pointerDownEvent.recycle();
            }
        }

        // Each obtained event is recycled right after dispatch and must not be touched afterwards.
        mapView.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Creates the controller only once, but every call sends onMapInitialized with the current
     * zoom. If the map has already loaded, onMapLoaded is sent at once. Otherwise a
     * MapLoadedListener is added, so a repeat call before loading adds another listener.
     */
    private final static void initManager(AppCompatActivity activity) {
        try {
            if(GameMap.manager == null) {
                GameMap.manager = new MapController(activity);
                GameMap.setManagerNightMode(GameMap.isNightMode);
            }

            final MapController mapManager = GameMap.manager;
            if(mapManager != null) {
                GameCore.INSTANCE.sendSucceed("onMapInitialized", new JSONObject().put("zoom", Float.valueOf(mapManager.zoom)));
                if(mapManager.mapLoaded) {
                    GameCore.INSTANCE.sendSucceed("onMapLoaded", true);
                    return;
                }

                mapManager.map.addOnMapLoadedCallback(new MapLoadedListener(mapManager));
            }
        } catch(Throwable error) {
            // rethrowUnchecked lets checked exceptions such as JSONException leave this method
            // unchanged, neither declared nor wrapped.
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Both camera setters store the value and then call refreshLocation on the controller.
     */
    private final static void setManagerCameraPadding(int padding) {
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.mapPadding = padding;
            mapManager.refreshLocation();
        }
    }

    private final static void setManagerCameraRadius(int radius) {
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.radius = radius;
            mapManager.refreshLocation();
        }
    }

    /**
     * An unchanged mode never passes true to updateOverlay. A repeat in night mode passes false,
     * and a repeat in day mode only hides the current ground overlay.
     */
    private final static void setManagerNightMode(boolean nightMode) {
        MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            if(mapManager.overlayEnabled == nightMode) {
                if(nightMode) {
                    mapManager.updateOverlay(false);
                } else {
                    GroundOverlay overlay = mapManager.overlay;
                    if(overlay != null) {
                        overlay.setVisibility(false);
                    }
                }
            } else {
                mapManager.overlayEnabled = nightMode;
                mapManager.updateOverlay(true);
            }
        }
    }

    /**
     * The visibility value goes to the controller's ready flag, to the map view (GONE rather than
     * INVISIBLE when hidden), to the locator and to the sensor. Showing the map also resends the
     * sensor's current moving state through onMovingChanged; hiding it does not.
     */
    private final static void setManagerVisible(boolean visible) {
        MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            Logger2.log("setVisible(" + visible + ")");
            mapManager.ready = visible;
            mapManager.mapView.setVisibility(visible ? View.VISIBLE : View.GONE);
            MapLocator locator = mapManager.locator;
            locator.visible = visible;
            locator.reportLocation();
            locator.update();
            MapSensor sensor = mapManager.sensor;
            sensor.reportEnabled = visible;
            if(visible) {
                GameCore.INSTANCE.sendSucceed("onMovingChanged", sensor.moving);
            }

            mapManager.refreshLocation();
            mapManager.updateOverlay(false);
        }
    }

    /**
     * Malformed JSON throws JSONException out through rethrowUnchecked; with no controller the
     * string is not parsed.
     */
    private final static void setManagerWidget(@NotNull String widgetJson) {
        try {
            MapController mapManager = GameMap.manager;
            if(mapManager != null) {
                mapManager.infoWindowAdapter.update(new MapItem(new JSONObject(widgetJson)));
            }

        } catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * updateMarkers receives the current screen marker list together with the parsed item.
     */
    private final static void setManagerObject(@NotNull String mapItemJson) {
        try {
            MapController mapManager = GameMap.manager;
            if (mapManager != null) {
                mapManager.updateMarkers(mapManager.map.getScreenMarkers(), new MapItem(new JSONObject(mapItemJson)));
            }
        } catch (Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Updates or adds each listed item, then removes markers whose item is missing from the list.
     * The marker list is fetched once, before the updates. Markers whose tag is not a MapItem are
     * left alone, and duplicate ids collapse in the set. An empty array removes every
     * MapItem-tagged marker.
     */
    private final static void setManagerObjects(@NotNull String mapItemJsonArray) {
        try {
            MapController mapManager = GameMap.manager;
            if (mapManager != null) {
                JSONArray items = new JSONArray(mapItemJsonArray);
                List<Marker> screenMarkers = mapManager.map.getScreenMarkers();
                Set ids = new LinkedHashSet();
                int index = 0;
                for (int count = items.length(); index < count; ++index) {
                    MapItem item = new MapItem(items.getJSONObject(index));
                    ids.add(item.getId());
                    mapManager.updateMarkers(screenMarkers, item);
                }

                // drop markers whose item is no longer in the list
                for (Marker marker : screenMarkers) {
                    LatLngEvaluator evaluator = MarkerIcons.sharedLoader;
                    Object tag = marker.getTag();
                    MapItem markerItem = null;
                    if(tag instanceof MapItem) {
                        markerItem = (MapItem) tag;
                    }

                    if(markerItem == null) {
                        continue;
                    }

                    if(ids.contains(markerItem.getId())) {
                        continue;
                    }

                    Logger2.log("remove => " + markerItem);
                    MarkerIcons.stopPulse(marker);
                    marker.remove();
                    mapManager.infoWindowAdapter.removeWidget(markerItem.getId());
                }
            }
        } catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Removes every screen marker whose MarkerIcons.getMarkerIconUrl value equals id, not just the
     * first match, and drops the widget for each. Unlike setManagerObjects, it matches on that
     * value rather than on the tag's MapItem id.
     */
    private final static void removeManagerObject(@NotNull String id) {
        MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            List<Marker> markerList = mapManager.mapView.getMap().getScreenMarkers();
            if(markerList != null) {
                for (Marker marker : markerList) {
                    if (Intrinsics.areEqual(MarkerIcons.getMarkerIconUrl(marker), id)) {
                        MarkerIcons.stopPulse(marker);
                        marker.remove();
                        mapManager.infoWindowAdapter.removeWidget(id);
                    }
                }
            }
        }
    }

    /**
     * Stops each marker's pulse before removing it and passes each item's id to removeWidget.
     * clearAllOverlays also drops the ground overlay, so its handle is cleared. It is rebuilt only
     * when the night mode and visibility flags are both on.
     */
    private final static void clearAllManagerObjects(){
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            TencentMap map = mapManager.map;
            Iterator iterator = map.getScreenMarkers().iterator();
            // Every screen marker is removed, whether MapItem-tagged or not; only tagged ones
            // supply an id for removeWidget.
            while(iterator.hasNext()) {
                Marker marker = (Marker)iterator.next();
                MarkerIcons.stopPulse(marker);
                Object tag = marker.getTag();

                MapItem markerItem = null;
                if(tag instanceof MapItem) {
                    markerItem = (MapItem)tag;
                }

                if(markerItem != null) {
                    mapManager.infoWindowAdapter.removeWidget(markerItem.getId());
                }

                marker.remove();
            }

            map.clearAllOverlays();
            mapManager.overlay = null;
            if(mapManager.overlayEnabled && mapManager.ready) {
                mapManager.updateOverlay(true);
            }
        }
    }

    /**
     * The tag is trimmed, so ' #00FF00 ' parses as '#00FF00', while null or blank text skips
     * parsing. A parse failure from Color.parseColor is caught and stored as a Kotlin Result
     * failure.
     */
    private final static void setManagerSceneTag(String tag) {
        MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            String colorText;
            if(tag != null) {
                colorText = StringsKt.trim((CharSequence) tag).toString();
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
                    result = Color.parseColor(colorText);
                } catch(Throwable error) {
                    result = kotlin.ResultKt.createFailure(error);
                }

                // result holds either the parsed Integer or the failure object, and the instanceof
                // test maps the failure to null.
                Integer parsedColor = (Integer) (result instanceof kotlin.Result.Failure ? null : result);
                if(parsedColor != null) {
                    color = parsedColor;
                } else {
                    color = -2145307736;
                }
            } else {
                color = -2145307736;
            }

            // Only a different color builds a new 2x2 bitmap descriptor and drops the old overlay.
            // The same color passes false to updateOverlay.
            if(mapManager.backgroundColor != color) {
                mapManager.backgroundColor = color;
                Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(color);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                bitmap.recycle();
                mapManager.overlayBitmap = descriptor;
                GroundOverlay overlay = mapManager.overlay;
                if(overlay != null) {
                    overlay.remove();
                }

                mapManager.overlay = null;
                mapManager.updateOverlay(true);
            } else {
                mapManager.updateOverlay(false);
            }
        }
    }

    /**
     * Requires a center pinned by openTrapMode; without it, or without a controller, nothing is
     * parsed. For each item it finds the first screen marker whose getMarkerIconUrl value equals
     * the item id and animates that marker toward the item's position. Items with no such marker
     * are skipped.
     */
    private final static void setManagerTrapObjects(String mapItemJsonArray) {
        try {
            MapController mapManager = GameMap.manager;
            if(mapManager == null) {
                return;
            }

            LatLng center = mapManager.pinnedCenter;
            if(center == null) {
                return;
            }

            Logger2.log("setTrapObjects(" + mapItemJsonArray + ")");
            JSONArray items = new JSONArray(mapItemJsonArray);
            // upper bound in seconds for the random start delay, growing with the item count
            int maxDelay = 60;
            // The bound depends on the item count: fewer than 5 gives 10, 5 to 9 gives 20, 10 to
            // 19 gives 30, and 20 or more keeps 60. Example: 7 items give 20, so each start delay
            // is a whole number of seconds from 0 to 19.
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
                MapItem item = new MapItem(items.getJSONObject(index));
                Iterator iterator = mapManager.map.getScreenMarkers().iterator();
                Object found = null;
                while(true) {
                    if(iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if(!Intrinsics.areEqual(MarkerIcons.getMarkerIconUrl(((Marker)candidate)), item.getId())) {
                            continue;
                        }

                        found = candidate;
                    }

                    break;
                }

                Marker marker = (Marker)found;
                if(marker != null) {
                    LatLng target = item.getLatLng();
                    int iconSize = item.getIconSize();
                    int iconType = item.getIconType();
                    int radius = mapManager.radius;
                    LatLngEvaluator evaluator = MarkerIcons.sharedLoader;
                    MapItem markerItem = (MapItem) marker.getTag();
                    // The tag's JSON gets the destination coordinates before animating, so
                    // anything reading the tag sees the target while the marker is still on its
                    // way.
                    markerItem.json.put("lat", target.latitude).put("lng", target.longitude);

                    ValueAnimator animator = new ValueAnimator();
                    Random random = Random.Default;
                    // Kotlin nextInt excludes its upper bound, so the duration is 10 to 29 whole
                    // seconds. Each marker draws its own delay and duration.
                    animator.setStartDelay(random.nextInt(0, maxDelay) * 1000L);
                    animator.setDuration(random.nextInt(10, 30) * 1000L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The animator interpolates LatLng values from the marker's current position
                    // to the target, with MarkerIcons.sharedLoader as evaluator.
                    // MarkerMoveListener gets each step along with the pinned center, the radius
                    // and the icon values read before the animation started.
                    animator.setObjectValues(marker.getPosition(), target);
                    animator.setEvaluator(MarkerIcons.sharedLoader);
                    animator.addUpdateListener(new MarkerMoveListener(marker, center, radius, markerItem, iconSize, iconType));
                    animator.start();
                }
            }
        }
        catch(Throwable error) {
            throw GameMap.rethrowUnchecked(error);
        }
    }

    /**
     * Moves the camera to the locator's lastLatLng.
     */
    private final static void resetManagerCamera(){
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            mapManager.moveCameraTo(mapManager.locator.lastLatLng);
        }
    }

    /**
     * Converts meters at the given latitude to screen pixels, scaled by the factor in screenScale.
     * For example, 100 m at 2 m/px with a factor of 1.5 gives 75. Returns 0 before initialization.
     * A non-numeric lat throws NumberFormatException.
     */
    public final static int toScreenDistance(@NotNull String lat, int distance) {
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            // The int cast truncates toward zero, so 74.9 pixels becomes 74.
            return (int)(distance / mapManager.map.getProjection().metersPerPixel(Double.parseDouble(lat)) * ((Number) mapManager.screenScale.getValue()).floatValue());
        }

        return 0;
    }

    @NotNull
    public final static String toScreenLocation(@NotNull String lat, @NotNull String lng) {
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        final MapController mapManager = GameMap.manager;
        if(mapManager != null) {
            Point point = mapManager.toScreenPoint(latLng);
            Logger2.log("toScreenLocation(" + lat + ", " + lng + ") => {x=" + point.x + ",y=" + point.y + "}");
            return "{x=" + point.x + ",y=" + point.y + '}';
        }

        return "{}";
    }

    /**
     * Always throws. Because T is erased, the cast is unchecked and the original exception,
     * checked or not, propagates as it is. The RuntimeException return type only lets callers
     * write throw, which marks the rest of their path as unreachable.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
