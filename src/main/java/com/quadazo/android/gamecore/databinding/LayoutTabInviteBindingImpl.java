/*
 * Concrete binding for layout_tab_invite. mapBindings fills a 3-slot array holding the root
 * FrameLayout and the two ImageViews listed in sViewsWithIds, and the root goes up to the base
 * class's root field. With no variables, rebinding only sets and clears mDirtyFlags.
 */
package com.quadazo.android.gamecore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavia.hunter.R;

public class LayoutTabInviteBindingImpl extends LayoutTabInviteBinding {
    /**
     * iv_nor maps to slot 1 and iv_sel to slot 2. With the root at slot 0, these fill the array of
     * size 3 requested in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_nor, 1);
        sViewsWithIds.put(R.id.iv_sel, 2);
    }

    public LayoutTabInviteBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private LayoutTabInviteBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FrameLayout) objArr[0]);
        // The child views are only type-checked; no field keeps them
        ImageView ivNor = (ImageView) objArr[1];
        ImageView ivSel = (ImageView) objArr[2];
        // root is already assigned by super here. Its layout tag is cleared, and setRootTag
        // records this binding on the view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Returns true for any id and keeps no value.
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
