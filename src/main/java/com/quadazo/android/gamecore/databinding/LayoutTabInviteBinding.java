/*
 * Abstract data-binding base for layout_tab_invite that exposes the root FrameLayout as root.
 * inflate and bind delegate to ViewDataBinding with the default component and this layout id. The
 * mapper builds LayoutTabInviteBindingImpl when the root tag matches.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavia.hunter.R;

public abstract class LayoutTabInviteBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout root;

    public LayoutTabInviteBinding(Object obj, View view, FrameLayout frameLayout) {
        // No local fields are observed. root is whatever the subclass passes, which is slot 0 of
        // its mapped views.
        super(obj, view, 0);
        this.root = frameLayout;
    }

    @NonNull
    public static LayoutTabInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (LayoutTabInviteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_tab_invite, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTabInviteBinding bind(@NonNull View view) {
        return (LayoutTabInviteBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tab_invite);
    }
}
