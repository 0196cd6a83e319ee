/*
 * Maps each DownloadPriority constant's ordinal to a fixed case number (HIGH 1, LOW 2, MIDDLE 3),
 * so a switch can branch on stable numbers rather than on ordinals.
 */
package com.google.download;

import com.tencent.map.lib.models.DownloadPriority;

// Ordinal lookup table for switches over DownloadPriority.
public abstract class DownloadPriorityMapping {
    public static final int[] $SwitchMap$com$tencent$map$lib$models$DownloadPriority = new int[DownloadPriority.values().length];

    static {
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$tencent$map$lib$models$DownloadPriority[DownloadPriority.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
