/*
 * Binds the countdown layout, whose root is itself the single TextView, so there are no child
 * lookups: inflate() builds the view detached and bind() only checks for null and casts the root.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellavia.hunter.R;

public final class WidgetCountdownBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public WidgetCountdownBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so the returned root is always the
        // inflated view; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.widget_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCountdownBinding bind(@NonNull View rootView) {
        if (rootView == null)
            throw new NullPointerException("rootView");

        // A root that is not a TextView fails here with ClassCastException.
        return new WidgetCountdownBinding((TextView) rootView);
    }
}
