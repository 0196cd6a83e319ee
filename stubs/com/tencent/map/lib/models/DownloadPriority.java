// Stand-in for the Tencent Map SDK's map-lib DownloadPriority (not served).
package com.tencent.map.lib.models;

public enum DownloadPriority { HIGH, MIDDLE, LOW }
