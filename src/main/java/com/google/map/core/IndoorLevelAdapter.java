/*
 * Supplies ListView rows for a list of IndoorLevel entries. Each row is a FrameLayout holding a
 * centered background view and a centered single-line name label, built once and then reused
 * through a pq$a$a holder stored as the view's tag. Sizes are multiples of pq.e(presenter). The
 * row at position pq.g(presenter) shows its background view with white text, and every other row
 * hides it and uses a color picked by pq.h(presenter).
 */
package com.google.map.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.mapsdk.internal.pn;
import com.tencent.mapsdk.internal.pq;
import com.tencent.mapsdk.internal.pq$a$a;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorLevel;

import java.util.ArrayList;
import java.util.List;

public final class IndoorLevelAdapter extends BaseAdapter {

    public final pq presenter;
    public final Context context;
    /**
     * May be null; the count is then 0, getItem returns null and getView returns null.
     */
    public List levels;

    public IndoorLevelAdapter(pq presenter, Context ctx, ArrayList levels) {
        this.presenter = presenter;
        this.context = ctx;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        //返回ListView需要展示的数据数量
        if (this.levels == null) {
            return 0;
        } else {
            return this.levels.size();
        }
    }

    @Override
    public Object getItem(int position) {
        //返回position位置对应的数据
        if (this.levels == null) {
            return null;
        } else {
            // Position must be within the list, or List.get throws IndexOutOfBoundsException.
            return this.levels.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        //返回position在列表中的id
        return position;
    }

    @Override
    public View getView(int position, View rootView, ViewGroup parent) {
        //获取展示的视图，position：展示第几个数据
        if (this.levels == null || this.levels.size() == 0) {
            return null;
        }
        pq$a$a holder;
        TextView nameView;
        View selectedAnimView;
        if (rootView != null) {
            //复用rootView
            holder = (pq$a$a) rootView.getTag();
            nameView = (TextView) holder.a;
            selectedAnimView = (View) holder.b;
        } else {
            FrameLayout layout = new FrameLayout(this.context);
            rootView = layout;
            selectedAnimView = new View(this.context);
            // Both sides are 26.5 times pq.e(presenter), truncated to int; for example, a value of
            // 2 gives a 53 by 53 pixel square.
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                    (int) (26.5D * pq.e(this.presenter)),
                    (int) (26.5D * pq.e(this.presenter)));
            // The drawable is created once and kept on the presenter, so every row shares one pn
            // instance, bounded by the size computed for the first row built.
            if (pq.f(this.presenter) == null) {
                pq.a(this.presenter, new pn());
                pq.f(this.presenter).setBounds(0, 0, iconParams.width, iconParams.height);
            }
            selectedAnimView.setBackground(pq.f(this.presenter));
            // Gravity 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL
            // (1).
            iconParams.gravity = 17;
            layout.addView(selectedAnimView, iconParams);
            nameView = new TextView(this.context);
            nameView.setIncludeFontPadding(false);
            nameView.setSingleLine();
            nameView.setGravity(17);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label is 13sp.
            nameView.setTextSize(2, 13.0F);
            int padding = (int) (10.0D * pq.e(this.presenter));
            nameView.setPadding(0, padding, 0, padding);
            // Width -2 is WRAP_CONTENT; the height is 37.5 times pq.e(presenter), for example 75
            // pixels for a value of 2.
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, (int) (37.5F * pq.e(this.presenter)));
            textParams.gravity = 17;
            layout.addView(nameView, textParams);
            holder = new pq$a$a(this, nameView, selectedAnimView);
            rootView.setTag(holder);
        }
        // Every element is cast to IndoorLevel, so any other element type throws
        // ClassCastException.
        nameView.setText(((IndoorLevel) this.levels.get(position)).getName());
        // Both branches set the text color and the visibility, so a reused view never keeps the
        // selection state of the row it showed before.
        if (position != pq.g(this.presenter)) {
            nameView.setTextColor(pq.h(presenter) ? pq.h() : pq.i());
            selectedAnimView.setVisibility(View.INVISIBLE);
        } else {
            // Both sides of the condition give -1, which as an ARGB int is opaque white.
            nameView.setTextColor(pq.h(presenter) ? -1 : -1);
            selectedAnimView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

}
