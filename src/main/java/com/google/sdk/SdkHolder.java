package com.google.sdk;

import com.cocos.service.SDKWrapper;

public abstract class SdkHolder {
    /**
     * Taken once, when the class is initialized, from the wrapper's single instance, and shared
     * by every caller.
     */
    public static final SDKWrapper sdkWrapper = SDKWrapper.shared();
}
