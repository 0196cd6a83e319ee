/*
 * Lays out a poster at a fixed design size and scales it to fit its parent's width. Children are
 * redirected into canvasLayer, which sits inside androidLayer, and both layers are sized from the
 * design width and height attributes. androidLayer is then scaled uniformly from its top-left
 * corner, and the scale is recomputed on attach and on every layout pass.
 */
package com.quadazo.android.poster;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quadazo.android.gamecore.R$styleable;
import com.google.ad.AdUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 海报画布：子视图按设计稿宽高布局，整体按父容器宽度缩放。
 */
public final class PosterLayout extends FrameLayout {
    public final FrameLayout androidLayer;
    public final FrameLayout canvasLayer;
    public float designWidth = 375f;

    public PosterLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        androidLayer = new FrameLayout(context);
        canvasLayer = new FrameLayout(context);
        // A pivot of 0,0 keeps the scaled layer anchored at the top-left instead of shrinking
        // toward its center.
        androidLayer.setPivotX(0);
        androidLayer.setPivotY(0);

        // 属性 1 为设计稿宽度，属性 0 为设计稿高度（dp）
        TypedArray styled = context.obtainStyledAttributes(attrs, R$styleable.styleableIds);
        designWidth = styled.getFloat(1, 375f);
        float designHeight = styled.getFloat(0, 666.6666f);
        styled.recycle();

        // super.addView bypasses the override, which would otherwise try to put androidLayer
        // inside its own child, canvasLayer.
        super.addView(androidLayer, 0, new LayoutParams((int) AdUtils.dipToPxFloat(getResources(), designWidth), (int) AdUtils.dipToPxFloat(getResources(), designHeight)));
        androidLayer.addView(canvasLayer, new LayoutParams((int) AdUtils.dipToPxFloat(getResources(), designWidth), (int) AdUtils.dipToPxFloat(getResources(), designHeight)));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // 编辑模式外，所有子视图加入画布层
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (isInEditMode()) {
            super.addView(child, index, params);
        } else {
            canvasLayer.addView(child, index, params);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        scaleToParentWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 父容器此时已测量，按其当前宽度重新计算缩放
        scaleToParentWidth();
    }

    private void scaleToParentWidth() {
        // 按父容器宽度与设计稿宽度之比缩放外层
        int widthSize = ((View) getParent()).getMeasuredWidth();
        // For example, a parent measured at 1080 px with designWidth converting to 1125 px gives a
        // scale of 0.96. A parent that has not been measured yet reports 0, which gives a scale of
        // 0 until onLayout recomputes it.
        float finalScale = widthSize / AdUtils.dipToPxFloat(getResources(), designWidth);

        androidLayer.setScaleX(finalScale);
        // Copying the X scale to Y keeps the design aspect ratio.
        androidLayer.setScaleY(androidLayer.getScaleX());
    }
}
