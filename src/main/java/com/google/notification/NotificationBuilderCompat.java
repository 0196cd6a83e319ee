/*
 * Static pass-throughs that forward each argument unchanged to the matching Notification.Builder
 * or Notification.Action.Builder setter. They cover contextual actions, bubble metadata, the locus
 * id and system-generated contextual actions.
 */
package com.google.notification;

import android.app.Notification;
import android.content.LocusId;

public abstract class NotificationBuilderCompat {
    /**
     * The Android platform added these setters in API level 29, so they are only callable on such
     * devices.
     */
    public static void setActionContextual(Notification.Action.Builder builder, boolean z) {
        builder.setContextual(z);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setSystemGeneratedContextualActions(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }
}
