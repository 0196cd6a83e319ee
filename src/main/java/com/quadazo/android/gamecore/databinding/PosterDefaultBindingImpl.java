/*
 * Concrete binding for poster_default. mapBindings fills a 9-slot array: slot 0 is the root
 * PosterLayout handed to the base class, and slots 1 to 8 are the ImageViews and SuperTextViews
 * listed in sViewsWithIds. setVariable accepts only id 1 and casts the value to PosterData, but
 * nothing keeps it. executeBindings writes to no view and only clears the dirty flags.
 */
package com.quadazo.android.gamecore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadazo.android.poster.PosterLayout;
import com.google.poster.PosterData;

import me.dradalin.cosmo.tv.SuperTextView;

public class PosterDefaultBindingImpl extends PosterDefaultBinding {
    /**
     * The slot numbers here must agree with the indices read in the private constructor; for
     * example, ivCode is slot 8 and is read as objArr[8].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; invalidateAll sets it to 2 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.pellavia.hunter.R.id.image, 1);
        sViewsWithIds.put(com.pellavia.hunter.R.id.user_avatar, 2);
        sViewsWithIds.put(com.pellavia.hunter.R.id.user_name, 3);
        sViewsWithIds.put(com.pellavia.hunter.R.id.user_id, 4);
        sViewsWithIds.put(com.pellavia.hunter.R.id.team_name, 5);
        sViewsWithIds.put(com.pellavia.hunter.R.id.team_avatar, 6);
        sViewsWithIds.put(com.pellavia.hunter.R.id.tvUserId, 7);
        sViewsWithIds.put(com.pellavia.hunter.R.id.ivCode, 8);
    }

    public PosterDefaultBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The 9 is the root slot plus the eight ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private PosterDefaultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (PosterLayout) objArr[0]);
        // The child views are only type-checked; no field keeps them
        ImageView image = (ImageView) objArr[1];
        ImageView ivCode = (ImageView) objArr[8];
        ImageView teamAvatar = (ImageView) objArr[6];
        SuperTextView teamName = (SuperTextView) objArr[5];
        SuperTextView tvUserId = (SuperTextView) objArr[7];
        ImageView userAvatar = (ImageView) objArr[2];
        SuperTextView userId = (SuperTextView) objArr[4];
        SuperTextView userName = (SuperTextView) objArr[3];
        // A root that is not a PosterLayout would already have failed the cast in the super call.
        // Its layout tag is cleared here, and the binding is recorded on the view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This binding writes 2, where the other bindings write 1. Any non-zero value makes
            // hasPendingBindings true until executeBindings writes 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 1 is accepted. A non-null value of another type fails the cast to PosterData,
        // and nothing is stored.
        if (1 != i) {
            return false;
        }
        PosterData data = (PosterData) obj;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
