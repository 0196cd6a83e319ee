/*
 * Abstract binder base for the service interface, holding one zero constant.
 */
package com.google.openid;

import android.os.Binder;

public abstract class OpenIdStub extends Binder implements IOpenId {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }
}
