// Stand-in for the Tencent Map SDK internal class kd (obfuscated name, not served). A log tag.
package com.tencent.mapsdk.internal;

public enum kd {
    MARKER, TAG_LOGO, TAG_DATA_LAYER
}
