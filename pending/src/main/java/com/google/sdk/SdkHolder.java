package com.google.sdk;

import com.cocos.service.SDKWrapper;

public abstract class SdkHolder {
    /**
     * Created once, when the class is initialized, with a null argument, and shared by every
     * caller.
     */
    public static final SDKWrapper sdkWrapper = new SDKWrapper(null);
}
