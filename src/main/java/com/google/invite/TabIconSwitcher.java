/*
 * Keeps a tab's custom view in step with selection by swapping which of its two icons, iv_sel or
 * iv_nor, is shown.
 */
package com.google.invite;

import android.view.View;
import android.widget.ImageView;

import com.pellavia.hunter.R;
import com.google.android.material.tabs.TabLayout;

public final class TabIconSwitcher implements TabLayout.OnTabSelectedListener {
    /**
     * Reselecting an already selected tab changes nothing, because its icons are already in the
     * selected state.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ImageView normalIcon;
        ImageView selectedIcon;
        View viewForNormal = tab.getCustomView();
        // Tabs with no custom view, or a view without the icon, are skipped instead of failing.
        if (viewForNormal != null && (normalIcon = (ImageView) viewForNormal.findViewById(R.id.iv_nor)) != null) {
            // 8 is View.GONE, so the hidden icon takes no layout space.
            normalIcon.setVisibility(8);
        }
        View viewForSelected = tab.getCustomView();
        if (viewForSelected != null && (selectedIcon = (ImageView) viewForSelected.findViewById(R.id.iv_sel)) != null) {
            selectedIcon.setVisibility(0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        ImageView normalIcon;
        ImageView selectedIcon;
        View viewForNormal = tab.getCustomView();
        if (viewForNormal != null && (normalIcon = (ImageView) viewForNormal.findViewById(R.id.iv_nor)) != null) {
            // This undoes onTabSelected: with 0 the normal icon is shown (View.VISIBLE) and with 8
            // the selected icon is hidden (View.GONE).
            normalIcon.setVisibility(0);
        }
        View viewForSelected = tab.getCustomView();
        if (viewForSelected != null && (selectedIcon = (ImageView) viewForSelected.findViewById(R.id.iv_sel)) != null) {
            selectedIcon.setVisibility(8);
        }
    }
}
