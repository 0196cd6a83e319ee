// Stand-in for the Tencent Map SDK internal class qc (obfuscated name, not served): the tile-overlay
// manager, only as a type.
package com.tencent.mapsdk.internal;

public class qc {
}
