/*
 * View binding for the activity_splash layout, whose root is a FrameLayout. inflate creates the
 * layout and then goes through bind. bind requires a splash_image child before wrapping the root.
 * Only the root is kept; the image is checked for presence but not stored.
 */
package com.quadazo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavia.hunter.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ActivitySplashBinding(@NonNull FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        // The lookup only tests that the view exists. A missing splash_image throws
        // NullPointerException naming the resource, and a root that is not a FrameLayout fails the
        // cast.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.splash_image)) != null) {
            return new ActivitySplashBinding((FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.splash_image)));
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false makes inflate return the layout root itself. It is
        // added to viewGroup only when z is true, and in that case viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
