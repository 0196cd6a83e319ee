/*
 * Hosts the Tencent map view behind the activity's content and holds the shared map state that the
 * listener classes read and write. The constructor inserts the map view at index 0 of the content
 * frame and turns off the map's built-in gestures. It then wires camera, marker, info-window,
 * touch and my-location listeners, which call back into this controller. moveCameraTo fits a box
 * of radius meters around a point. Scrolling goes through a GestureDetector only while userGesture
 * is true. updateOverlay manages one world-sized ground overlay, and updateMarkers adds a marker
 * for each new MapItem id or updates the existing one.
 */
package com.google.mapmarker;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quadazo.android.map.MapLifecycle;
import com.quadazo.android.map.MapLocator;
import com.quadazo.android.map.MapSensor;
import com.quadazo.android.map.MarkerIcons;
import com.quadazo.android.map.ScreenHeightScale;
import com.quadazo.android.map.ScreenWidthScale;
import com.google.ad.AdUtils;
import com.google.appcore.AppGlobals;
import com.google.dispatch.ConversionDispatcher;
import com.google.logging.Logger2;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.Iterator;
import java.util.List;

public final class MapController {
    /**
     * Spans every longitude and latitudes 85 to -85; updateOverlay stretches the overlay over
     * exactly this area on each build or refresh.
     */
    public static final LatLngBounds WORLD_BOUNDS = new LatLngBounds(new LatLng(85.0d, 180.0d), new LatLng(-85.0d, -180.0d));

    /**
     * The single ground overlay, null until updateOverlay first runs with overlayEnabled and ready
     * both true.
     */
    public GroundOverlay overlay;
    /**
     * MapTouchListener feeds touches to this detector only while userGesture is true; its
     * ScrollGestureListener pans the camera within the scrollLimit range.
     */
    public final GestureDetector gestureDetector;
    /**
     * Lazy values read by toScreenPoint: screenScale multiplies projected coordinates and
     * screenHeight is the value scaled y is subtracted from.
     */
    public final kotlin.Lazy screenHeight;
    public final kotlin.Lazy screenScale;
    public final TencentMap map;
    public final MapView mapView;
    public final MapLocator locator;
    public final MapSensor sensor;

    public final MarkerInfoWindowAdapter infoWindowAdapter;

    /**
     * Given in dp; moveCameraTo converts it to pixels before fitting the camera bounds.
     */
    public int mapPadding;

    public int backgroundColor;
    public BitmapDescriptor overlayBitmap;

    /**
     * ready gates camera following, scroll-independent re-centering and the overlay; mapLoaded is
     * set by MapLoadedListener.
     */
    public boolean ready;
    public boolean mapLoaded;
    /**
     * While true, the camera stops following location fixes and touches on the map view go to
     * gestureDetector.
     */
    public boolean userGesture;
    public boolean overlayEnabled;
    /**
     * When true, refreshLocation centers on pinnedCenter instead of the last fix, and
     * MyLocationListener stops re-centering.
     */
    public boolean followFixed;
    /**
     * radius is in meters and sets the half-size of the box moveCameraTo fits; scrollLimit minus
     * radius is how far a scroll may move the center from the fix.
     */
    public int radius;
    public int scrollLimit;
    /**
     * Last zoom reported by CameraChangeListener; it starts at 0, so the first finished camera
     * move with a non-zero zoom is reported.
     */
    public float zoom;
    public LatLng pinnedCenter;

    public final float layoutHeight = 1125f;

    /**
     * The map view is created GONE and inserted at index 0 of the content frame, so it sits below
     * every other content view.
     */
    public MapController(AppCompatActivity activity) {
        MapView mapView = new MapView(activity);
        mapView.setVisibility(View.GONE);
        this.mapView = mapView;

        locator = new MapLocator(activity);
        sensor = new MapSensor(activity.getApplication());
        map = mapView.getMap();

        MarkerInfoWindowAdapter adapter = new MarkerInfoWindowAdapter(activity.getLayoutInflater(), map);

        this.infoWindowAdapter = adapter;

        backgroundColor = 0x802133A8;
        // The overlay image is a 2x2 bitmap filled with backgroundColor, which the ground overlay
        // stretches over WORLD_BOUNDS; the descriptor gets an immutable copy so the original can
        // be recycled at once.
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(backgroundColor);
        BitmapDescriptor overlayDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        bitmap.recycle();
        overlayBitmap = overlayDescriptor;

        // Both scales are computed on first use, in toScreenPoint, rather than during
        // construction.
        screenHeight = kotlin.LazyKt.lazy(new ScreenHeightScale(this));
        screenScale = kotlin.LazyKt.lazy(new ScreenWidthScale(this));

        gestureDetector = new GestureDetector(activity, new ScrollGestureListener(this));

        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(mapView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        activity.getLifecycle().addObserver(new MapLifecycle(mapView));
        activity.getLifecycle().addObserver(sensor);
        activity.getLifecycle().addObserver(locator);

        // With rotate, tilt, scroll, zoom and fling gestures all off, the user can move the map
        // only through the touch listener and ScrollGestureListener.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setFlingGestureEnabled(false);
        // Zoom is clamped to levels 4 through 19.
        map.setMinZoomLevel(4);

        map.setMaxZoomLevel(19);
        map.setOverSeaEnable(false);

        map.setBuilding3dEffectEnable(false);
        map.enableMultipleInfowindow(true);
        map.setOnTapMapViewInfoWindowHidden(false);
        map.setInfoWindowAdapter(adapter);
        map.setLocationCompassHidden(true);
        // The my-location layer takes its fixes from locator as location source and draws them
        // with the blank icon, no animation and no accuracy circle; each change calls
        // MyLocationListener, which may re-center the camera.
        map.setMyLocationConfig(MyLocationConfig.newBuilder().
                setMyLocationEnabled(true).
                setMyLocationStyle((new MyLocationStyle()).
                        myLocationType(2).
                        icon(BlankMarkerIcon.blankIcon).
                        setAnimation(false).
                        setEnableLocatorCircle(false)).
                setMyLocationChangeListener(new MyLocationListener(this)).
        setLocationSource(locator).
        build());
        map.setOnCameraChangeListener(new CameraChangeListener(this));
        map.setOnMarkerClickListener(new ConversionDispatcher(8));
        map.setOnInfoWindowClickListener(new InfoWindowClickListener());
        mapView.setOnTouchListener(new MapTouchListener(this));
        // Posted to the view's message queue, so it runs after construction returns rather than
        // during it. It walks the view tree and turns off on-top and media-overlay z-ordering for
        // each SurfaceView inside the map view.
        mapView.post(() -> MapController.disableSurfaceOverlay(this.mapView));
    }

    /**
     * Recurses depth-first through every child of a ViewGroup; a view that is neither a
     * SurfaceView nor a ViewGroup is left as is.
     */
    public static void disableSurfaceOverlay(View view) {
        if (view instanceof SurfaceView) {
            SurfaceView surfaceView = (SurfaceView) view;
            surfaceView.setZOrderOnTop(false);
            surfaceView.setZOrderMediaOverlay(false);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                MapController.disableSurfaceOverlay(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * A null target does nothing; a radius of 0 gives a zero-size box around the point.
     */
    public final void moveCameraTo(LatLng latLng) {
        if (latLng != null) {
            int radius = this.radius;
            BitmapDescriptor bitmapDescriptor = BlankMarkerIcon.blankIcon;
            double radiusMeters = radius;
            // Convert the radius in meters (earth radius 6371 km) into degree offsets
            double latDelta = Math.toDegrees(radiusMeters / 6371000.0d);
            // Longitude degrees shrink with cos(latitude), so the same distance spans more
            // longitude away from the equator. With radius 1000 m, latDelta is about 0.009
            // degrees, and at latitude 60 lngDelta is about 0.018 degrees.
            double lngDelta = Math.toDegrees(radiusMeters / (Math.cos(Math.toRadians(latLng.latitude)) * 6371000.0d));
            LatLngBounds latLngBounds = new LatLngBounds(new LatLng(latLng.latitude + latDelta, latLng.longitude + lngDelta), new LatLng(latLng.latitude - latDelta, latLng.longitude - lngDelta));

            int padding = this.mapPadding;
            Resources resources = AppGlobals.INSTANCE.getApplication().getResources();

            // Fits the box while keeping latLng as the map center, with mapPadding converted from
            // dp to pixels.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds, latLng, AdUtils.dipToPxInt(resources, padding));
            this.map.moveCamera(cameraUpdate);
        }
    }

    /**
     * The projected pixel is changed in place: x = scale*x and y = screenHeight - scale*y. With
     * scale 0.5 and screenHeight 1000, a projected (200, 300) becomes (100, 850).
     */
    public final Point toScreenPoint(LatLng tencentMapLatLng) {
        Point point = this.map.getProjection().toScreenLocation(tencentMapLatLng);
        kotlin.Lazy scale = this.screenScale;
        point.x = (int) (((Number) scale.getValue()).floatValue() * ((float) point.x));
        point.y = (int) (((Number) this.screenHeight.getValue()).floatValue() - (((Number) scale.getValue()).floatValue() * ((float) point.y)));
        return point;
    }

    /**
     * Re-centers only when ready and not in gesture mode. followFixed chooses pinnedCenter over
     * the last fix, and moveCameraTo ignores a null target.
     */
    public final void refreshLocation() {
        if (this.ready && !this.userGesture) {
            if (this.followFixed) {
                this.moveCameraTo(this.pinnedCenter);
            } else {
                this.moveCameraTo(this.locator.lastLatLng);
            }
        }
    }

    /**
     * Hides the overlay when it is disabled or not ready. With rebuild true, or no overlay yet, the
     * overlay is built anew, so it comes back after clearAllOverlays or a new scene colour.
     */
    public final void updateOverlay(boolean rebuild) {
        boolean noOverlay = false;
        GroundOverlay groundOverlay = this.overlay;
        // The overlay is only hidden, not removed, so a later call with both flags true shows the
        // same overlay again without rebuilding.
        if (!this.overlayEnabled || !this.ready) {
            if (groundOverlay != null) {
                groundOverlay.setVisibility(false);
                return;
            }
            return;
        }
        LatLngBounds latLngBounds2 = MapController.WORLD_BOUNDS;
        if (groundOverlay == null) {
            noOverlay = true;
        }
        // The old overlay is removed before a new one is added, so this controller keeps at most
        // one overlay on the map.
        if (rebuild || noOverlay) {
            if (groundOverlay != null) {
                groundOverlay.remove();
            }
            // The new overlay covers WORLD_BOUNDS with the 2x2 backgroundColor bitmap at full
            // alpha.
            GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions().latLngBounds(latLngBounds2).bitmap(this.overlayBitmap).alpha(1.0F).visible(true).zIndex(0).level(2);
            this.overlay = this.map.addGroundOverlay(groundOverlayOptions);

            if ((groundOverlay = this.overlay) != null) {
                groundOverlay.setVisibility(true);
            }
        } else {
            // Without a rebuild, the existing overlay is reset to WORLD_BOUNDS and shown again.
            if (groundOverlay != null) {
                groundOverlay.setLatLongBounds(latLngBounds2);
            }

            if (groundOverlay != null) {
                groundOverlay.setVisibility(true);
            }
        }
    }

    /**
     * Updates in place the first marker whose MarkerIcons.getMarkerIconUrl result equals
     * item.getId(). If there is none, it adds a new animated marker.
     */
    public final void updateMarkers(List<Marker> markers, MapItem item) {
        Marker existingMarker;
        Integer widgetType = null;
        // The search is linear. existingMarker is reset to null on every pass, so it is still null
        // when the loop ends without a match.
        Iterator<Marker> iterator = markers.iterator();
        while (true) {
            boolean bl2 = iterator.hasNext();
            existingMarker = null;
            if (!bl2) break;
            Marker candidate = iterator.next();
            if (!kotlin.jvm.internal.Intrinsics.areEqual(MarkerIcons.getMarkerIconUrl(candidate), item.getId())) continue;
            existingMarker = candidate;
            break;
        }
        TencentMap tencentMap = map;
        if (existingMarker != null) {
            LatLngEvaluator loader = MarkerIcons.sharedLoader;
            Object tag = existingMarker.getTag();
            MapItem tagItem = !(tag instanceof MapItem) ? null : (MapItem) tag;
            String string = tagItem == null ? null : tagItem.getIcon();
            // Reapply the icon only when its appearance changed
            if (!kotlin.jvm.internal.Intrinsics.areEqual(string, item.getIcon())) {
                MarkerIcons.applyMarkerIcon(existingMarker, item, item.getIconType() == 2);
            } else {
                // Each later check runs only when the earlier fields matched, so applyMarkerIcon
                // runs at most once, for a change in icon, iconType, iconSize or iconBgUrl. These
                // reads use the marker's old tag and must stay before setTag(item) below.
                Object object6 = existingMarker.getTag();
                MapItem iconTypeItem = !(object6 instanceof MapItem) ? null : (MapItem) object6;
                Integer iconType = iconTypeItem == null ? null : iconTypeItem.getIconType();
                if (!(iconType != null && iconType.intValue() == item.getIconType())) {
                    MarkerIcons.applyMarkerIcon(existingMarker, item, item.getIconType() == 2);
                } else {
                    Object object5 = existingMarker.getTag();
                    MapItem iconSizeItem = !(object5 instanceof MapItem) ? null : (MapItem) object5;
                    Integer iconSize = iconSizeItem == null ? null : iconSizeItem.getIconSize();
                    if (!(iconSize != null && iconSize.intValue() == item.getIconSize())) {
                        MarkerIcons.applyMarkerIcon(existingMarker, item, item.getIconType() == 2);
                    } else {
                        Object object8 = existingMarker.getTag();
                        MapItem bgItem = !(object8 instanceof MapItem) ? null : (MapItem) object8;
                        string = bgItem == null ? null : bgItem.json.optString("iconBgUrl");
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(string, item.json.optString("iconBgUrl"))) {
                            MarkerIcons.applyMarkerIcon(existingMarker, item, item.getIconType() == 2);
                        }
                    }
                }
            }

            // A changed widgetType drops the adapter's cached widget for this id and refreshes the
            // info window from the new item. A marker whose old tag was not a MapItem counts as
            // changed.
            tag = existingMarker.getTag();
            MapItem widgetItem = !(tag instanceof MapItem) ? null : (MapItem) tag;
            if (widgetItem != null) {
                widgetType = widgetItem.json.optInt("widgetType");
            }
            if (widgetType == null || widgetType.intValue() != item.json.optInt("widgetType")) {
                this.infoWindowAdapter.removeWidget(item.getId());
                existingMarker.setTag(item);
                existingMarker.refreshInfoWindow();
            }

            // In this branch the position and tag are set from the new item whether or not
            // anything else changed.
            existingMarker.setPosition(item.getLatLng());
            existingMarker.setTag(item);

            // iconType 2 keeps the pulse running; any other type stops it.
            if (item.getIconType() == 2) {
                MarkerIcons.startPulse(existingMarker);
            } else {
                MarkerIcons.stopPulse(existingMarker);
            }

            if (item.json.optInt("widgetType") == 1) {
                existingMarker.setInfoWindowOffset(0, 0);
            } else {
                existingMarker.setInfoWindowOffset(0, 0);
            }

            tencentMap.getScreenMarkers();
        } else {
            // The new marker carries the item as its tag, which InfoWindowClickListener and later
            // updateMarkers calls read back.
            MarkerOptions markerOptions = new MarkerOptions(item.getLatLng()).tag(item).viewInfoWindow(true).infoWindowEnable(true).infoWindowAnchor(0.5f, 0.0f).infoWindowOffset(0, 0).level(2).zIndex(100.0f);
            Marker newMarker = tencentMap.addMarker(markerOptions);
            MarkerIcons.applyMarkerIcon(newMarker, item, false);

            boolean shouldJump;
            if (item.getIconType() == 2) {
                shouldJump = true;
            } else {
                shouldJump = false;
            }

            // The marker starts at scale 0 and grows to full size over 200 ms after a random delay
            // of 0 to 1999 ms, which staggers many new markers. MarkerAnimationEndListener gets
            // whether iconType is 2.
            newMarker.setScale(0.0f, 0.0f);

            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setStartDelay(kotlin.random.Random.Default.nextInt(0, 2000));
            valueAnimator.setDuration(200L);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(new ScaleUpdateListener(newMarker));
            valueAnimator.addListener(new MarkerAnimationEndListener(newMarker, shouldJump));
            valueAnimator.start();

            Logger2.log("append => " + item);
            tencentMap.getScreenMarkers();
        }
    }
}
