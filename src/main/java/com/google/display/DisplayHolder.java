/*
 * Process-wide static holders for the application, one shared display configuration instance, and
 * a design width that defaults to 360.
 */
package com.google.display;

import android.app.Application;

public abstract class DisplayHolder {
    public static Application application;
    public static final com.google.screen.DisplayConfig config = new com.google.screen.DisplayConfig();
    public static int designWidth = 360;
}
