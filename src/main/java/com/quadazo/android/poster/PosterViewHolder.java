/*
 * Holds only the item view; PosterAdapter finds each child by id on every bind.
 */
package com.quadazo.android.poster;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
   public PosterViewHolder(View view) {
      super(view);
   }
}
