// Stand-in for the Tencent Map SDK internal class ky (obfuscated name, not served). State of a core animation.
package com.tencent.mapsdk.internal;

public enum ky {
    START, CANCEL, ERROR, RUNNING, FINISH
}
