// Stand-in for the Tencent Map SDK's OverSeaSource (not in the served SDK): the overseas tile sources.
package com.tencent.tencentmap.mapsdk.maps.model;

public enum OverSeaSource { DEFAULT, WORLD }
