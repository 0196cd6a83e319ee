// Stand-in for the Tencent Map SDK's TileOverlayOptions (not in the served SDK): only as a type.
package com.tencent.tencentmap.mapsdk.maps.model;

public class TileOverlayOptions {
}
