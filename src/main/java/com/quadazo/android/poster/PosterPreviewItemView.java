/*
 * A vertical, centered item holding one thumbnail sized 36 by 64 through AdUtils.dipToPxInt, with
 * a translucent foreground overlay. setSelected removes the overlay on selection and restores it
 * with half alpha on deselection.
 */
package com.quadazo.android.poster;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.ad.AdUtils;

import org.jetbrains.annotations.NotNull;

public final class PosterPreviewItemView extends LinearLayoutCompat {
   @NotNull
   public final ImageView thumbnail;

   public PosterPreviewItemView(@NotNull Context ctx) {
      super(ctx);
      this.thumbnail = new ImageView(ctx);
      this.setOrientation(VERTICAL);
      this.setGravity(Gravity.CENTER);
      this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(AdUtils.dipToPxInt(this.getResources(), 36), AdUtils.dipToPxInt(this.getResources(), 64));
      this.addView(this.thumbnail, params);
      this.thumbnail.setForeground(new ColorDrawable(0x80000000));
   }

   @Override
   public final void setSelected(boolean selected) {
      // The check reads the old state before super.setSelected stores the new one. A new item is
      // unselected, so setSelected(false) leaves its alpha at 1 with the overlay on.
      if (this.isSelected() != selected) {
         ImageView thumbnail = this.thumbnail;
         thumbnail.setAlpha(selected ? 1.0F : 0.5F);
         thumbnail.setForeground(selected ? null : new ColorDrawable(0x80000000));
      }

      super.setSelected(selected);
   }
}
