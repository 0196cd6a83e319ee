/*
 * Abstract binder base for the OAID service that exposes a constant code of zero.
 */
package com.google.ads.oaid;

import android.os.Binder;

public abstract class OaidStub extends Binder implements OaidService {

    public static final int DESCRIPTOR_CODE;

    static {
        DESCRIPTOR_CODE = 0;
    }
}
