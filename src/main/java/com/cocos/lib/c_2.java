/*
 * EditText for CocosEditBoxActivity that draws its own underline. It has no background and black
 * text. onDraw strokes a line in CocosEditBoxActivity.DARK_GREEN across the visible width, above
 * the bottom edge, and then lets EditText draw the text over it. The constructor also records the
 * display height, creates an l for this view and registers an n as a global layout listener.
 */
package com.cocos.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.d2.l;
import com.google.d2.n;

public final class c_2 extends EditText {
    /**
     * Stroke width of the underline, also used to lift the line off the bottom edge.
     */
    public final float g = 2.0f;
    public final CocosEditBoxActivity m;
    public boolean d = false;
    public boolean h;
    public final Paint f;
    /**
     * Final, so it keeps the display height read in the constructor even if the display changes
     * later.
     */
    public final int l;
    public l e = null;

    public c_2(CocosEditBoxActivity editBoxActivity, Activity activity) {
        super(activity);
        m = editBoxActivity;
        h = false;

        setBackground(null);
        setTextColor(Color.BLACK);

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        l = wm.getDefaultDisplay().getHeight();

        // set the paint colour
        f = new Paint();
        f.setStrokeWidth(g);
        f.setStyle(Paint.Style.FILL);
        f.setColor(CocosEditBoxActivity.DARK_GREEN);

        e = new l(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new n(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // draws the underline with appropriate padding
        int padding = (getPaddingBottom() / 2);
        // Offsetting by scrollX keeps the line under the visible area when the text scrolls
        // sideways.
        float startX = getScrollX();
        // Example: with height 100 and bottom padding 20, the line sits at 100 - 10 - 2 = 88.
        float startY = getHeight() - padding - g;
        float stopX = getScrollX() + getWidth();
        float stopY = getHeight() - padding - g;
        canvas.drawLine(startX, startY, stopX, stopY, f);
        // The line is drawn first, so the text paints over it.
        super.onDraw(canvas);
    }
}
