/*
 * View binding for widget_bubble, whose root is itself an ImageView. bind casts the view and
 * stores it in both rootView and image, so the two fields always refer to the same object. inflate
 * builds the layout detached, adds it to viewGroup only when asked, and then binds it.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.hunter.R;

public final class WidgetBubbleBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;
    @NonNull
    public final ImageView image;

    public WidgetBubbleBinding(@NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = imageView;
        this.image = imageView2;
    }

    @NonNull
    public static WidgetBubbleBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView", and a view that is
        // not an ImageView fails the cast.
        if (view != null) {
            ImageView imageView = (ImageView) view;
            return new WidgetBubbleBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static WidgetBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the layout root itself. viewGroup must be
        // non-null only when z is true.
        View inflate = layoutInflater.inflate(R.layout.widget_bubble, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
