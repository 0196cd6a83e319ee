/*
 * Abstract data-binding base for the activity_invite_share layout, with no variables or view
 * fields. Both inflate and bind pass the default binding component and this layout id to
 * ViewDataBinding. The concrete object therefore comes from the data-binding mapper, which builds
 * ActivityInviteShareBindingImpl when the root tag matches.
 */
package com.quadazo.android.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellavia.hunter.R;

public abstract class ActivityInviteShareBinding extends ViewDataBinding {
    public ActivityInviteShareBinding(Object obj, View view) {
        // The 0 is the number of observed local fields, which agrees with the subclass's
        // onFieldChange always returning false.
        super(obj, view, 0);
    }

    @NonNull
    public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (ActivityInviteShareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_invite_share, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInviteShareBinding bind(@NonNull View view) {
        return (ActivityInviteShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invite_share);
    }
}
