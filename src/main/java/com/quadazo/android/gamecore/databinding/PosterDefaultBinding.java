/*
 * Abstract data-binding base for poster_default that exposes the root as a PosterLayout. inflate
 * and bind go through ViewDataBinding with the default component and this layout id. For a
 * correctly tagged root, the mapper builds PosterDefaultBindingImpl.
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
import com.quadazo.android.poster.PosterLayout;

public abstract class PosterDefaultBinding extends ViewDataBinding {
    @NonNull
    public final PosterLayout root;

    public PosterDefaultBinding(Object obj, View view, PosterLayout posterLayout) {
        // No local fields are observed. root is slot 0 of the subclass's mapped views, already
        // cast to PosterLayout.
        super(obj, view, 0);
        this.root = posterLayout;
    }

    @NonNull
    public static PosterDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (PosterDefaultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.poster_default, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static PosterDefaultBinding bind(@NonNull View view) {
        return (PosterDefaultBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.poster_default);
    }
}
