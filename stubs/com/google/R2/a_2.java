// Stand-in for Tencent's JCE serialization library (bundled in the Tencent Map SDK, not served), under
// the obfuscated name the callers use: writes a struct's fields as text, one per line in the full
// form ("name: value") and "|"-separated in the simple form.
package com.google.R2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class a_2 {
    private final StringBuilder sb;
    private final int level;

    public a_2(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private a_2 field(String name, Object value) {
        for (int i = 0; i < level; i++) sb.append('\t');
        if (name != null) sb.append(name).append(": ");
        sb.append(value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value)).append('\n');
        return this;
    }

    private a_2 simple(Object value, boolean more) {
        sb.append(value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value));
        if (more) sb.append('|');
        return this;
    }

    public a_2 d(int value, String name) {
        return field(name, value);
    }

    public a_2 e(long value, String name) {
        return field(name, value);
    }

    public a_2 h(String value, String name) {
        return field(name, value);
    }

    public a_2 i(String name, Map value) {
        return field(name, value);
    }

    public a_2 j(String name, boolean value) {
        return field(name, value);
    }

    public a_2 k(String name, byte[] value) {
        return field(name, value);
    }

    public a_2 m(Collection value, String name) {
        return field(name, value);
    }

    public a_2 q(int value, boolean more) {
        return simple(value, more);
    }

    public a_2 r(long value, boolean more) {
        return simple(value, more);
    }

    public a_2 u(String value, boolean more) {
        return simple(value, more);
    }

    public a_2 v(Collection value, boolean more) {
        return simple(value, more);
    }

    public a_2 w(Map value, boolean more) {
        return simple(value, more);
    }

    public a_2 y(boolean value, boolean more) {
        return simple(value, more);
    }

    public a_2 z(boolean more, byte[] value) {
        return simple(value, more);
    }
}
