/*
 * Draws a scale bar: a horizontal line qq.e(model) long, short ticks at both ends, and the label
 * qq.g(model) centered above the line. Everything is drawn in the color field over a transparent
 * fill. All offsets are multiples of qq.d(model). The view measures itself as the bar length plus
 * margins, capped at half of qq.f(model), with a fixed scaled height.
 */
package com.google.map.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.tencent.mapsdk.internal.qq;

public final class ScaleBarView extends View {

    public final static int FLAG_NONE = 0;

    public final qq model;
    /**
     * Opaque black by default. draw copies it into both paints on every pass, so changing it and
     * invalidating the view is enough to recolor the bar.
     */
    public int color = Color.argb(255, 0, 0, 0);
    public final Paint linePaint = new Paint();
    public final Paint textPaint;
    public final Paint fillPaint;

    public ScaleBarView(qq scaleModel, Context ctx) {
        super(ctx);
        model = scaleModel;
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(qq.d(model) * 1.0f);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint = new Paint();
        textPaint.setTextSize(qq.d(model) * 12f);
        textPaint.setAntiAlias(true);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        linePaint.setColor(color);
        textPaint.setColor(color);
        int finalCurrentHeight = getHeight();
        // The baseline sits 7 units below the vertical center. The label is drawn 6 units above
        // it, and the end ticks run from 3 units above to 0.5 below.
        int baseline = finalCurrentHeight / 2 + (int) (7.0f * qq.d(model));
        // A 6-unit left margin; together with the 12 units added in onMeasure, this leaves 6 units
        // on each side of the bar.
        int baseStartPos = (int) (6.0f * qq.d(model));

        float textLen = textPaint.measureText(qq.g(model));
        canvas.drawPaint(fillPaint);

        // The x position is the left margin plus half the bar minus half the text width; for
        // example, margin 12, bar 100 and text width 40 give 42.
        canvas.drawText(qq.g(model), baseStartPos
                        + (qq.e(model) / 2.0f) - textLen / 2.0f,
                baseline - 6.0f * qq.d(model), textPaint);
        canvas.drawLine(baseStartPos, baseline,
                baseStartPos + qq.e(model), baseline, linePaint);
        canvas.drawLine(baseStartPos, baseline - 3.0f
                        * qq.d(model),
                baseStartPos, baseline + qq.d(model) * 0.5f,
                linePaint);
        canvas.drawLine(qq.e(model) + baseStartPos, baseline
                - 3.0f * qq.d(model), qq.e(model) + baseStartPos, baseline + qq.d(model) * 0.5f,
                linePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = qq.e(model);
        width += 12.0f * qq.d(model);
        // For example, a bar of 100 with factor 2 becomes 124; if qq.f(model) is 200, the cap
        // makes the width 100.
        width = Math.min(Math.round(width), qq.f(model) / 2);
        // Fixed at 26 units, for example 52 pixels when qq.d(model) is 2.
        int height = Math.round(26.0f * qq.d(model));
        this.setMeasuredDimension((int) width, height);
    }

}
