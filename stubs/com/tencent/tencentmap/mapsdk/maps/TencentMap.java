// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the map of one MapView.
// It keeps the markers, ground overlays, camera (target, zoom), UI settings, listeners and the
// my-location layer; MapView draws them and turns touches into taps and pans.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<GroundOverlay> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    final Projection projection = new Projection(this);
    final List<OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.908, 116.397), 10f);
    float minZoom = 3f;
    float maxZoom = 20f;
    boolean overSeaEnable = true;
    boolean building3dEffect = true;
    boolean locationCompassHidden;
    boolean multipleInfoWindow;
    boolean tapHidesInfoWindow = true;
    InfoWindowAdapter infoWindowAdapter;
    OnCameraChangeListener cameraChangeListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    MyLocationConfig myLocationConfig;
    Location myLocation;
    private final Runnable changed;

    TencentMap(MapView view) {
        this.view = view;
        this.changed = view::sync;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomLevel(int level) {
        minZoom = level;
    }

    public void setMaxZoomLevel(int level) {
        maxZoom = level;
    }

    /** The stand-in draws no tiles, so there are no overseas tiles or 3D buildings to switch. */
    public void setOverSeaEnable(boolean enable) {
        overSeaEnable = enable;
    }

    public void setBuilding3dEffectEnable(boolean enable) {
        building3dEffect = enable;
    }

    public void setLocationCompassHidden(boolean hidden) {
        locationCompassHidden = hidden;
    }

    /** Off: showing a marker's info window hides the one shown before. */
    public void enableMultipleInfowindow(boolean enable) {
        multipleInfoWindow = enable;
        changed.run();
    }

    /** On: a tap on the map outside markers and info windows hides the info windows. */
    public void setOnTapMapViewInfoWindowHidden(boolean hidden) {
        tapHidesInfoWindow = hidden;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** Called once, when the map view is first laid out with a size. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
    }

    public void removeOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.remove(callback);
    }

    /**
     * Enabled with a source, the layer activates the source and draws its fixes, telling the
     * change listener of each; a replaced or disabled layer deactivates its source.
     */
    public void setMyLocationConfig(final MyLocationConfig config) {
        if (myLocationConfig != null && myLocationConfig.source != null) {
            myLocationConfig.source.deactivate();
        }
        myLocationConfig = config;
        myLocation = null;
        if (config != null && config.enabled && config.source != null) {
            config.source.activate(location -> {
                if (myLocationConfig != config) {
                    return;
                }
                myLocation = location;
                view.invalidate();
                if (config.changeListener != null) {
                    config.changeListener.onMyLocationChange(location);
                }
            });
        }
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.resolve(this);
        setCamera(position.target, position.zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, changed);
        markers.add(marker);
        changed.run();
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, overlays, changed);
        overlays.add(overlay);
        changed.run();
        return overlay;
    }

    /** Removes every marker and ground overlay; the my-location layer stays. */
    public void clearAllOverlays() {
        markers.clear();
        overlays.clear();
        changed.run();
    }

    /** The markers whose position lies inside the view, as a new list. */
    public List<Marker> getScreenMarkers() {
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            double[] point = projection.toScreen(marker.getPosition());
            if (point[0] >= 0 && point[0] <= width() && point[1] >= 0 && point[1] <= height()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Moves the camera, with the zoom kept in the map's limits, and tells the listener. */
    void setCamera(LatLng target, float zoom) {
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        if (zoom == camera.zoom && target.latitude == camera.target.latitude && target.longitude == camera.target.longitude) {
            return;
        }
        camera = new CameraPosition(target, zoom);
        camera.changedReasons = new String[] {"CameraChanged"};
        changed.run();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    /** The view's size; before the view has one (it is GONE or not laid out), the screen's. */
    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled; otherwise the map shows the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        /** The window's width and height and the tap's place inside it, in pixels. */
        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(android.graphics.Bitmap snapshot);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        /** The whole window; when null, getInfoContents is shown instead. */
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
