// Stand-in for the Tencent Map SDK internal class kv (obfuscated name, not served): the tree only passes
// it on to kx.
package com.tencent.mapsdk.internal;

public class kv {
}
