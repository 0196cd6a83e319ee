package com.google.i3;

import com.google.L0.a_2;
import com.google.sysinfo.ManifestPermission;

import java.util.ArrayList;

/**
 * What the permission checks read from an APK's manifest: the package, its uses-permission
 * entries, the application, its activities and its services.
 */
public final class d {
    public String a;
    public final ArrayList<ManifestPermission> b = new ArrayList<>();
    public a_2 c;
    public final ArrayList<com.google.i3.a_2> d = new ArrayList<>();
    public final ArrayList<c_2> e = new ArrayList<>();
}
