/*
 * Adapts one Function1 to two callback roles. A successful Coil load becomes a BitmapDescriptor
 * handed to the function, and showAd hands it the action string instead, so the function must
 * accept whichever arrives. The remaining callbacks do nothing.
 */
package com.google.mapmarker;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.google.ui.dialog.AdDisplayController;
import coil.target.Target;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import kotlin.jvm.functions.Function1;

public final class IconLoadCallback implements Target, AdDisplayController {
    public final Function1 callback;

    public IconLoadCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onSuccess(Drawable result) {
        // Only a BitmapDrawable result works; any other drawable type throws ClassCastException
        // here.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(((BitmapDrawable) result).getBitmap());
        this.callback.invoke(descriptor);
    }

    @Override
    public void onStart(Drawable placeholder) {
    }

    @Override
    public void onError(Drawable error) {
    }

    @Override
    public void showAd(FragmentActivity activity, String action) {
        Function1 function1 = this.callback;
        // A null function turns showAd into a no-op.
        if (function1 != null) {
            function1.invoke(action);
        }
    }

    @Override
    public void showAdWithPlacement(FragmentActivity activity, int placementId, String action) {
    }

    @Override
    public void dismissAd(FragmentActivity activity) {
    }

    @Override
    public void preloadAd(FragmentActivity activity) {
    }
}
