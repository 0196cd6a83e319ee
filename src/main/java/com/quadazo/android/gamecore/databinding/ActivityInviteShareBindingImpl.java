/*
 * Concrete binding for activity_invite_share. mapBindings fills an 8-slot array: slot 0 is cast to
 * the root LinearLayout, and slots 1 to 7 hold the children whose ids sViewsWithIds lists. There
 * are no variables to bind, so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.quadazo.android.gamecore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellavia.hunter.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityInviteShareBindingImpl extends ActivityInviteShareBinding {
    /**
     * Maps each child view id to its slot in the mapBindings array. Every slot number must stay
     * below the size of 8 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 1. A value
     * of 0 means no bindings are pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.btn_session, 4);
        sViewsWithIds.put(R.id.btn_link, 5);
        sViewsWithIds.put(R.id.btn_timeline, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
    }

    public ActivityInviteShareBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The 8 is the root slot plus the seven ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityInviteShareBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        // The child views are only type-checked; no field keeps them
        ImageView btnLink = (ImageView) objArr[5];
        ImageView btnSave = (ImageView) objArr[7];
        ImageView btnSession = (ImageView) objArr[4];
        ImageView btnTimeline = (ImageView) objArr[6];
        ImageView ivBack = (ImageView) objArr[3];
        ViewPager2 pager = (ViewPager2) objArr[1];
        TabLayout tabs = (TabLayout) objArr[2];
        ((LinearLayout) objArr[0]).setTag(null);
        // The root's own tag is cleared above. setRootTag then records this binding on the view,
        // before invalidateAll requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. hasPendingBindings stays true until executeBindings
            // writes 0.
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
        // Accepts any id and value and stores nothing, returning true even for an unknown
        // variable.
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
