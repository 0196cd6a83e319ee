// Stand-in for the Tencent Map SDK internal class Y (obfuscated name, not served): only as a type.
package com.tencent.mapsdk.internal;

public class Y {
}
