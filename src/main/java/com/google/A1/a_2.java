package com.google.A1;

import android.util.SparseArray;

import com.google.p1.f;

import java.io.File;

/**
 * Shared helpers that the shrinker moved out of their callers: string building, and writing and
 * reading the code and result type of a Pangle bridge call, and a directory check.
 */
public final class a_2 {
    public static String s(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static void v(int code, SparseArray<Object> args, int codeKey, int typeKey, Class<?> type) {
        args.put(codeKey, code);
        args.put(typeKey, type);
    }

    public static f i(SparseArray<Object> args) {
        return new f(args);
    }

    /** Whether the path names an existing directory. */
    public static boolean D(String path) {
        return new File(path).isDirectory();
    }
}
