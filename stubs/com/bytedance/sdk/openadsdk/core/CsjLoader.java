// Stand-in for the Pangle SDK's CSJ ad loader (not served): the tree names only the type.
package com.bytedance.sdk.openadsdk.core;

public class CsjLoader {
}
