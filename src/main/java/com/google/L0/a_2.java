package com.google.L0;

/**
 * The manifest's application: its class name and android:requestLegacyExternalStorage.
 */
public final class a_2 {
    public String a;
    public boolean b;
}
