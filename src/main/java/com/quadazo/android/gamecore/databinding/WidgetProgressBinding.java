/*
 * Binds the progress widget layout, a FrameLayout holding a ProgressBar and a SuperTextView found
 * by the platform ids android.R.id.progress and android.R.id.text1. inflate() builds the layout
 * detached and may add it to the parent, then bind() resolves each child in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavia.hunter.R;

import me.dradalin.cosmo.tv.SuperTextView;

public final class WidgetProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SuperTextView text;

    public WidgetProgressBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull SuperTextView text) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetProgressBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is reused for each lookup, so the failure path reports whichever id was being
        // searched when the lookup came up empty.
        viewId = android.R.id.progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, viewId);
        if (progressBar == null) {
            throw missingId(rootView, viewId);
        }

        viewId = android.R.id.text1;
        SuperTextView text = ViewBindings.findChildViewById(rootView, viewId);
        if (text == null) {
            throw missingId(rootView, viewId);
        }

        // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
        // ClassCastException.
        return new WidgetProgressBinding((FrameLayout) rootView, progressBar, text);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id is not a known resource.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
