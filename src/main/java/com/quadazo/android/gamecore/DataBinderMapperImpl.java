/*
 * Maps layout ids to the generated data-binding classes for three layouts. A static SparseIntArray
 * turns each layout id into an index from 1 to 3. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before building the matching Impl.
 * collectDependencies returns two further mappers. Id-to-name and name-to-id lookups go through
 * the static maps in BindingIdNames and LayoutIdMapper.
 */
package com.quadazo.android.gamecore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavia.hunter.R;
import com.quadazo.android.gamecore.databinding.ActivityInviteShareBindingImpl;
import com.quadazo.android.gamecore.databinding.LayoutTabInviteBindingImpl;
import com.quadazo.android.gamecore.databinding.PosterDefaultBindingImpl;
import com.google.binding.BindingIdNames;
import com.google.binding.LayoutIdMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1: a
     * result of 0 means the layout is not one of these three.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_share, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_invite, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poster_default, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, a layout id absent from the table yields 0, and the method returns null
        // without reading the tag.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // For a known layout, a missing tag throws RuntimeException. A tag with the wrong text
            // throws IllegalArgumentException that shows the tag received, so the same layout name
            // with a different suffix than "_0" is rejected.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (i2 == 1) {
                if ("layout/activity_invite_share_0".equals(tag)) {
                    return new ActivityInviteShareBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for activity_invite_share is invalid. Received: " + tag);
            } else if (i2 == 2) {
                if ("layout/layout_tab_invite_0".equals(tag)) {
                    return new LayoutTabInviteBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for layout_tab_invite is invalid. Received: " + tag);
            } else if (i2 != 3) {
                return null;
            } else {
                if ("layout/poster_default_0".equals(tag)) {
                    return new PosterDefaultBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for poster_default is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag. It throws only when a known layout's first view has no tag, and it never builds a
        // binding.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The list always holds exactly these two mappers, in this order.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new me.dradalin.cosmo.binding.adapter.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int i) {
        // BR ids are turned into names only through BindingIdNames.idNames.
        return (String) BindingIdNames.idNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        // A null name, or a name that is not a key in LayoutIdMapper.layoutIds, yields 0 instead
        // of throwing.
        if (str == null || (num = (Integer) LayoutIdMapper.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
