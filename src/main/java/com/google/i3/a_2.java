package com.google.i3;

/**
 * A manifest activity (or activity-alias): whether it supports picture-in-picture.
 */
public final class a_2 {
    public boolean a;
}
