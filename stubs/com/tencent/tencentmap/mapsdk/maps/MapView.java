// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the map view. It draws its
// TencentMap without tiles (a plain ground with the lines of the 256 dp Web-Mercator tile grid),
// then the ground overlays, the my-location icon and the markers, and shows the info windows as
// child views. A tap picks an info window, else the topmost marker; a drag pans the camera when
// scroll gestures are on.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paints everything itself on the UI thread, onto the view's Canvas in dispatchDraw, and lays info
 * windows out as child views moved by translation, where the SDK's MapView renders its map with
 * OpenGL; state lives in the TencentMap, and each change there reaches this view through sync.
 */
public class MapView extends FrameLayout {
    private final TencentMap map;
    private final Map<Marker, View> infoWindows = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean loaded;
    public BaseMapView.MapViewProxy mMapDelegate;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    // The stand-in has no render thread or tile loading to start, pause or stop.
    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    /**
     * Only switches the my-location layer off, which deactivates its source; markers, overlays and
     * listeners stay and the map stays usable, unlike the SDK, whose onDestroy releases the map's
     * rendering engine.
     */
    public void onDestroy() {
        map.setMyLocationConfig(null);
    }

    /** Brings the info-window views in line with the markers and redraws. */
    void sync() {
        Marker newest = null;
        for (Marker marker : map.markers) {
            if (marker.infoWindowShown && (newest == null || marker.shownAt > newest.shownAt)) {
                newest = marker;
            }
        }
        Iterator<Map.Entry<Marker, View>> iterator = infoWindows.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Marker, View> entry = iterator.next();
            Marker marker = entry.getKey();
            if (marker.infoWindowStale || !showsInfoWindow(marker, newest)) {
                removeView(entry.getValue());
                iterator.remove();
            }
        }
        for (Marker marker : new ArrayList<>(map.markers)) {
            marker.infoWindowStale = false;
            if (showsInfoWindow(marker, newest) && !infoWindows.containsKey(marker) && map.infoWindowAdapter != null) {
                View window = map.infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = map.infoWindowAdapter.getInfoContents(marker);
                }
                if (window != null) {
                    infoWindows.put(marker, window);
                    addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        placeInfoWindows();
        invalidate();
    }

    private boolean showsInfoWindow(Marker marker, Marker newest) {
        return map.markers.contains(marker) && marker.infoWindowEnable && marker.infoWindowShown && (map.multipleInfoWindow || marker == newest);
    }

    private void placeInfoWindows() {
        for (Map.Entry<Marker, View> entry : infoWindows.entrySet()) {
            Marker marker = entry.getKey();
            View window = entry.getValue();
            if (window.getMeasuredWidth() == 0 && window.getMeasuredHeight() == 0) {
                window.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            double[] point = map.projection.toScreen(marker.getPosition());
            window.setTranslationX((float) point[0] - window.getMeasuredWidth() * marker.infoWindowAnchorU + marker.infoWindowOffsetX - window.getLeft());
            window.setTranslationY((float) point[1] - window.getMeasuredHeight() * marker.infoWindowAnchorV + marker.infoWindowOffsetY - window.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeInfoWindows();
        // The loaded callbacks run once, after the first layout with a non-zero size, since
        // nothing is loaded here; the SDK calls them when the map has finished loading.
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(() -> {
                for (TencentMap.OnMapLoadedCallback callback : new ArrayList<>(map.loadedCallbacks)) {
                    callback.onMapLoaded();
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(0xFFF3F0E8);
        float tile = (float) (map.projection.worldSize(map.camera.zoom) / Math.pow(2, Math.floor(map.camera.zoom)));
        double[] origin = map.projection.toScreen(new LatLng(Projection.MAX_LATITUDE, -180));
        paint.setColor(0xFFDDD8CC);
        for (float x = (float) (origin[0] % tile + (origin[0] < 0 ? tile : 0)); x < getWidth(); x += tile) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = (float) (origin[1] % tile + (origin[1] < 0 ? tile : 0)); y < getHeight(); y += tile) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        List<GroundOverlay> overlays = new ArrayList<>(map.overlays);
        overlays.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
        for (GroundOverlay overlay : overlays) {
            if (overlay.visible && overlay.bounds != null && overlay.bitmap != null) {
                double[] northeast = map.projection.toScreen(overlay.bounds.northeast);
                double[] southwest = map.projection.toScreen(overlay.bounds.southwest);
                paint.setAlpha(Math.round(overlay.alpha * 255));
                canvas.drawBitmap(overlay.bitmap.getBitmap(getContext()), null, new RectF((float) southwest[0], (float) northeast[1], (float) northeast[0], (float) southwest[1]), paint);
            }
        }
        paint.setAlpha(255);
        MyLocationStyle style = map.myLocationConfig != null ? map.myLocationConfig.style : null;
        if (map.myLocation != null && style != null) {
            double[] point = map.projection.toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            if (style.locatorCircle && map.myLocation.hasAccuracy()) {
                paint.setColor(0x403385FF);
                canvas.drawCircle((float) point[0], (float) point[1], (float) (map.myLocation.getAccuracy() / map.projection.metersPerPixel(map.myLocation.getLatitude())), paint);
            }
            if (style.locationIcon != null) {
                Bitmap icon = style.locationIcon.getBitmap(getContext());
                canvas.drawBitmap(icon, (float) point[0] - icon.getWidth() / 2f, (float) point[1] - icon.getHeight() / 2f, paint);
            }
        }
        for (Marker marker : markersByZIndex()) {
            RectF rect = iconRect(marker);
            if (marker.icon != null) {
                canvas.drawBitmap(marker.icon.getBitmap(getContext()), null, rect, paint);
            } else {
                // No icon yet: the default marker, a blue dot.
                paint.setColor(0xFF3385FF);
                canvas.drawOval(rect, paint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private List<Marker> markersByZIndex() {
        List<Marker> sorted = new ArrayList<>(map.markers);
        sorted.sort((a, b) -> Float.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    /** The marker's icon (or the 20 dp default) on screen, scaled around its anchor. */
    private RectF iconRect(Marker marker) {
        Bitmap icon = marker.icon != null ? marker.icon.getBitmap(getContext()) : null;
        float width = (icon != null ? icon.getWidth() : 20 * map.density()) * marker.scaleX;
        float height = (icon != null ? icon.getHeight() : 20 * map.density()) * marker.scaleY;
        double[] point = map.projection.toScreen(marker.getPosition());
        float left = (float) point[0] - width * marker.anchorU;
        float top = (float) point[1] - height * marker.anchorV;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (map.uiSettings.scrollGestures && (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    LatLng target = map.projection.fromScreen(map.width() / 2.0 + downX - event.getX(), map.height() / 2.0 + downY - event.getY());
                    downX = event.getX();
                    downY = event.getY();
                    map.setCamera(target, map.camera.zoom);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        for (Map.Entry<Marker, View> entry : infoWindows.entrySet()) {
            View window = entry.getValue();
            float left = window.getLeft() + window.getTranslationX();
            float top = window.getTop() + window.getTranslationY();
            if (x >= left && x <= left + window.getWidth() && y >= top && y <= top + window.getHeight()) {
                if (map.infoWindowClickListener != null) {
                    map.infoWindowClickListener.onInfoWindowClick(entry.getKey());
                    map.infoWindowClickListener.onInfoWindowClickLocation(window.getWidth(), window.getHeight(), (int) (x - left), (int) (y - top));
                }
                return;
            }
        }
        List<Marker> markers = markersByZIndex();
        for (int index = markers.size() - 1; index >= 0; index--) {
            Marker marker = markers.get(index);
            if (iconRect(marker).contains(x, y)) {
                if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        if (map.tapHidesInfoWindow) {
            for (Marker marker : map.markers) {
                marker.infoWindowShown = false;
            }
            sync();
        }
    }
}
