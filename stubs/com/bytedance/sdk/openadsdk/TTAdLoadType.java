// Stand-in for the Pangle ad SDK's load-type constants (ad services are not rebuilt).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
