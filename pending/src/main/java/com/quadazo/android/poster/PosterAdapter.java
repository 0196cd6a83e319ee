package com.quadazo.android.poster;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.h;

import com.pellavia.hunter.R;
import com.google.D5.e;
import com.google.O4.m;
import com.google.O4.u;
import com.google.W.M2;
import com.google.imageload.f;
import com.google.poster.a_2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Binds one poster per row. Text views and ivCode must exist in the layout. The team avatar, user
 * avatar and poster image are bound only when their views are found, so a layout may leave them
 * out.
 */
public final class PosterAdapter extends RecyclerView.Adapter<PosterViewHolder> {
   public final int layoutResId = R.layout.poster_default;
   /**
    * Reassigning this list does not notify the RecyclerView, so call a notify method after
    * replacing it or bound rows keep old data.
    */
   public List<a_2> posters = u.INSTANCE;

   @Override
   public final int getItemCount() {
      return this.posters.size();
   }

   @Override
   public final void onBindViewHolder(@NotNull PosterViewHolder holder, int position) {
      // Child views are looked up on every bind, because PosterViewHolder caches none of them.
      ImageView ivCode = (ImageView)holder.itemView.findViewById(R.id.ivCode);
      TextView tvUserId = (TextView)holder.itemView.findViewById(R.id.tvUserId);
      TextView tvUserId2 = (TextView)holder.itemView.findViewById(R.id.user_id);
      TextView tvUserName = (TextView)holder.itemView.findViewById(R.id.user_name);
      TextView tvTeamName = (TextView)holder.itemView.findViewById(R.id.team_name);
      View teamAvatar = (ImageView)holder.itemView.findViewById(R.id.team_avatar);
      // The poster's drawable goes into ivCode through the same builder path that the URL images
      // below use.
      Drawable drawable = ((a_2)this.posters.get(position)).b_3;
      h imageLoader = M2.i(ivCode.getContext());
      f builder = new f(ivCode.getContext());
      builder.c = drawable;
      builder.c(ivCode);
      imageLoader.b(builder.a());

      tvUserId.setText(((a_2)this.posters.get(position)).c);
      tvUserName.setText(((a_2)this.posters.get(position)).e);
      tvUserId2.setText((CharSequence)String.valueOf("\u9080\u8bf7\u7801:" + ((a_2)this.posters.get(position)).c));
      tvTeamName.setText(((a_2)this.posters.get(position)).f);
      // An empty team name hides the text with GONE (8) so it takes no space, and any other name
      // shows it (0, VISIBLE). A null f throws on length().
      tvTeamName.setVisibility(((a_2)this.posters.get(position)).f.length() > 0 ? 0 : 8);
      // The avatar's visibility depends only on whether the URL g is empty, not on whether the
      // image loads.
      teamAvatar.setVisibility(((a_2)this.posters.get(position)).g.length() > 0 ? 0 : 8);

      ImageView teamAvatarView = (ImageView)holder.itemView.findViewById(R.id.team_avatar);
      if (teamAvatarView != null) {
         String teamAvatarUrl = ((a_2)this.posters.get(position)).g;
         h teamAvatarLoader = M2.i(teamAvatarView.getContext());
         f teamAvatarBuilder = new f(teamAvatarView.getContext());
         teamAvatarBuilder.c = teamAvatarUrl;
         teamAvatarBuilder.c(teamAvatarView);
         // All four arguments are the same value, so the shape is uniform. The three images differ
         // only in that value: 15 here, 30 for the user avatar, 20 for the poster image.
         com.google.j0.a_2 teamCorners = new com.google.j0.a_2(com.google.C0.e.k(e.a().getResources(), 15.0F), com.google.C0.e.k(e.a().getResources(), 15.0F), com.google.C0.e.k(e.a().getResources(), 15.0F), com.google.C0.e.k(e.a().getResources(), 15.0F));
         teamAvatarBuilder.m = com.google.C0.a_2.x(m.A(new com.google.j0.a_2[]{teamCorners}));
         teamAvatarBuilder.c(teamAvatarView);
         teamAvatarBuilder.a();
         teamAvatarLoader.b(teamAvatarBuilder.a());
      }

      ImageView userAvatar = (ImageView)holder.itemView.findViewById(R.id.user_avatar);
      if (userAvatar != null) {
         String avatarUrl = ((a_2)this.posters.get(position)).d;
         h avatarLoader = M2.i(userAvatar.getContext());
         f avatarBuilder = new f(userAvatar.getContext());
         avatarBuilder.c = avatarUrl;
         avatarBuilder.c(userAvatar);
         com.google.j0.a_2 avatarCorners = new com.google.j0.a_2(com.google.C0.e.k(e.a().getResources(), 30.0F), com.google.C0.e.k(e.a().getResources(), 30.0F), com.google.C0.e.k(e.a().getResources(), 30.0F), com.google.C0.e.k(e.a().getResources(), 30.0F));
         avatarBuilder.m = com.google.C0.a_2.x(m.A(new com.google.j0.a_2[]{avatarCorners}));
         avatarBuilder.c(userAvatar);
         avatarBuilder.a();
         avatarLoader.b(avatarBuilder.a());
      }

      // This ID comes from a different R class than the other IDs, so a layout must use that exact
      // ID for the poster image to be bound.
      ImageView posterImage = (ImageView)holder.itemView.findViewById(com.kwad.sdk.R.id.image);
      if (posterImage != null) {
         String posterUrl = ((a_2)this.posters.get(position)).a;
         h posterLoader = M2.i(posterImage.getContext());
         f posterBuilder = new f(posterImage.getContext());
         posterBuilder.c = posterUrl;
         posterBuilder.c(posterImage);
         com.google.j0.a_2 posterCorners = new com.google.j0.a_2(com.google.C0.e.k(e.a().getResources(), 20.0F), com.google.C0.e.k(e.a().getResources(), 20.0F), com.google.C0.e.k(e.a().getResources(), 20.0F), com.google.C0.e.k(e.a().getResources(), 20.0F));
         posterBuilder.m = com.google.C0.a_2.x(m.A(new com.google.j0.a_2[]{posterCorners}));
         posterBuilder.c(posterImage);
         posterBuilder.a();
         posterLoader.b(posterBuilder.a());
      }
   }

   @NotNull
   @Override
   public final PosterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches item views itself. viewType is ignored
      // and every row uses layoutResId.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
      return new PosterViewHolder(itemView);
   }
}
