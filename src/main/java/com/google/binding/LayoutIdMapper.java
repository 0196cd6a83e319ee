/*
 * Static lookup from layout tag strings to layout resource ids, filled once when the class loads,
 * where each key carries the suffix _0.
 */
package com.google.binding;

import com.pellavia.hunter.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
    public static final HashMap<String, Integer> layoutIds = new HashMap(3);

    static {
        layoutIds.put("layout/activity_invite_share_0", Integer.valueOf(R.layout.activity_invite_share));
        layoutIds.put("layout/layout_tab_invite_0", Integer.valueOf(R.layout.layout_tab_invite));
        layoutIds.put("layout/poster_default_0", Integer.valueOf(R.layout.poster_default));
    }
}
