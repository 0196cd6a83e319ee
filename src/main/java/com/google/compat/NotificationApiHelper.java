/*
 * Exposes static helpers that pass each argument unchanged to the matching setter on
 * Notification.Action.Builder, Notification.BigPictureStyle or Notification.Builder. Callers can
 * reach these framework calls through one class. The helpers add no checks of their own, so any
 * API-level guard belongs to the caller.
 */
package com.google.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationApiHelper {
    public static void setActionAuthenticationRequired(Notification.Action.Builder builder, boolean isAuthRequired) {
        builder.setAuthenticationRequired(isAuthRequired);
    }

    public static void setBigPicture(Notification.BigPictureStyle style, Icon bigPicture) {
        style.bigPicture(bigPicture);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle style, CharSequence charSequence) {
        style.setContentDescription(charSequence);
    }

    public static void setBigPictureShownWhenCollapsed(Notification.BigPictureStyle style, boolean showBigPicture) {
        style.showBigPictureWhenCollapsed(showBigPicture);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}
