/*
 * Declares calls to preload, show and dismiss an ad against a FragmentActivity, with showing
 * tagged by trigger point and optional placement type.
 */
package com.google.ui.dialog;

import androidx.fragment.app.FragmentActivity;

public interface AdDisplayController {
    void preloadAd(FragmentActivity activity);

    void showAd(FragmentActivity activity, String triggerPoint);

    void showAdWithPlacement(FragmentActivity activity, int placementType, String triggerPoint);

    void dismissAd(FragmentActivity activity);
}
