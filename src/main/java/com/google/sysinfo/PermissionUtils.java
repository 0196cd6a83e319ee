package com.google.sysinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PermissionUtils() {
    }

    public static boolean containsPermission(List<String> permissions, String permission) {
        return permissions.contains(permission);
    }

    public static ArrayList<String> toList(String... permissions) {
        ArrayList<String> list = new ArrayList<>(permissions.length);
        Collections.addAll(list, permissions);
        return list;
    }
}
