// Stand-in for the Tencent Map SDK internal class aq (obfuscated name, not served). Owner of deferred map tasks.
package com.tencent.mapsdk.internal;

public class aq {
}
