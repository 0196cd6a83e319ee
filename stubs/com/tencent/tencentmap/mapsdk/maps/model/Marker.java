// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): one marker of a
// TencentMap. Its public fields are the stand-in's own state, which MapView draws: the icon is
// drawn scaled by (scaleX, scaleY) with its point (anchorU, anchorV) on the position; the info
// window's point (infoWindowAnchorU, infoWindowAnchorV) sits on the position, moved by the offset
// in pixels.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Marker {
    private static long shownCount;

    private final List<Marker> owner;
    private final Runnable changed;
    private LatLng position;
    private Object tag;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public final float zIndex;
    public final int level;
    public final boolean infoWindowEnable;
    public final float infoWindowAnchorU;
    public final float infoWindowAnchorV;
    public int infoWindowOffsetX;
    public int infoWindowOffsetY;
    /** Set by showInfoWindow; shownAt orders the shown windows, infoWindowStale asks for a new view. */
    public boolean infoWindowShown;
    public long shownAt;
    public boolean infoWindowStale;

    /** Made by TencentMap.addMarker, which owns the list; changed redraws the map. */
    public Marker(MarkerOptions options, List<Marker> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        this.position = options.position;
        this.tag = options.tag;
        this.zIndex = options.zIndex;
        this.level = options.level;
        this.infoWindowEnable = options.infoWindowEnable;
        this.infoWindowAnchorU = options.infoWindowAnchorU;
        this.infoWindowAnchorV = options.infoWindowAnchorV;
        this.infoWindowOffsetX = options.infoWindowOffsetX;
        this.infoWindowOffsetY = options.infoWindowOffsetY;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        shownAt = ++shownCount;
        changed.run();
    }

    public void refreshInfoWindow() {
        infoWindowStale = true;
        changed.run();
    }

    public void setInfoWindowOffset(int offsetX, int offsetY) {
        infoWindowOffsetX = offsetX;
        infoWindowOffsetY = offsetY;
        changed.run();
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        changed.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed.run();
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        changed.run();
    }
}
