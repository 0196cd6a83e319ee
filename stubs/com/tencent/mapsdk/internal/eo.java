// Stand-in for the Tencent Map SDK internal class eo (obfuscated name, not served): the tree names only
// the type.
package com.tencent.mapsdk.internal;

public class eo {
}
