package com.google.i3;

/**
 * A manifest service: its name and the permission that guards it.
 */
public final class c_2 {
    public String a;
    public String b;
}
