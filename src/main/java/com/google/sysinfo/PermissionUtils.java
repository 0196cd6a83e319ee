package com.google.sysinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

    /**
     * The activity that context is or wraps, or null: an Application wraps none, and the caller
     * then starts its page in a new task.
     */
    public static Activity findTopActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static ArrayList<String> toList(String... permissions) {
        ArrayList<String> list = new ArrayList<>(permissions.length);
        Collections.addAll(list, permissions);
        return list;
    }
}
