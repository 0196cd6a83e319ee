/*
 * Binds the user widget layout: a FrameLayout root with an avatar image, a combat power text and a
 * nickname text. bind() looks the children up in a fixed order, avatar, then combat power, then
 * nickname, so when several are missing the exception names the first of them; inflate() inflates
 * detached and then binds.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellavia.hunter.R;
import com.google.android.material.imageview.ShapeableImageView;

import me.dradalin.cosmo.tv.SuperTextView;

public final class WidgetUserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final SuperTextView combatPower;

    @NonNull
    public final SuperTextView nickname;

    public WidgetUserBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull SuperTextView combatPower, @NonNull SuperTextView nickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.combatPower = combatPower;
        this.nickname = nickname;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from the
        // parent without attaching; the manual addView attaches only when asked and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.widget_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetUserBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.img_avatar;
        // findChildViewById searches the root's descendants by id and returns null when none
        // matches, which is turned into the descriptive exception below.
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, viewId);
        if (avatar == null) {
            throw missingId(rootView, viewId);
        }

        viewId = R.id.txt_combat_power;
        SuperTextView combatPower = ViewBindings.findChildViewById(rootView, viewId);
        if (combatPower == null) {
            throw missingId(rootView, viewId);
        }

        viewId = R.id.txt_nickname;
        SuperTextView nickname = ViewBindings.findChildViewById(rootView, viewId);
        if (nickname == null) {
            throw missingId(rootView, viewId);
        }

        // The root is cast to FrameLayout; a layout with another root type fails with
        // ClassCastException.
        return new WidgetUserBinding((FrameLayout) rootView, avatar, combatPower, nickname);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
