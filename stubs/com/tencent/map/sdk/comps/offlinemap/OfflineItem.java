// Stand-in for the Tencent Map SDK's offline-map OfflineItem (not served): one city's offline map
// data; the tree only passes it on.
package com.tencent.map.sdk.comps.offlinemap;

public class OfflineItem {
}
