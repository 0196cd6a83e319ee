/*
 * Resolves, once at class load, IdProviderImpl, an instance of it, and its getOAID method, which
 * is stored in MAID_METHOD. A missing getUDID leaves MAID_METHOD null but keeps the class and
 * instance. A later missing method leaves the fields already found set.
 */
package com.google.identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class IdProviderReflector {
    public static final Method MAID_METHOD;
    public static final Class<?> PROVIDER_CLS;
    public static final Object PROVIDER_INSTANCE;

    // Looks up the vendor identifier provider by reflection; fields stay null when it is missing.
    static {
        Class<?> cls = null;
        Object instance = null;
        Method oaidMethod = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = cls.newInstance();
            cls.getMethod("getUDID", Context.class);
            oaidMethod = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        PROVIDER_CLS = cls;
        PROVIDER_INSTANCE = instance;
        MAID_METHOD = oaidMethod;
    }
}
