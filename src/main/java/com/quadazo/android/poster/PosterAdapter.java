/*
 * Binds a list of PosterData to RecyclerView items inflated from poster_default. Each bind looks
 * up the item's views by id and queues an asynchronous Coil load of the entry's qrcode drawable
 * into ivCode. It then fills the user, invite and team texts, hides an empty team name and team
 * avatar, and queues rounded-corner Coil loads for the team avatar, the user avatar and the poster
 * image. The public posters field is the only data source: getItemCount reads its size, and every
 * bind indexes it by position.
 */
package com.quadazo.android.poster;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.pellavia.hunter.R;
import com.google.ad.AdUtils;
import com.google.appcore.AppGlobals;
import com.google.poster.PosterData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PosterAdapter extends RecyclerView.Adapter<PosterViewHolder> {
   public final int layoutResId = R.layout.poster_default;
   /**
    * Starts as an empty list, so the adapter shows no items until a caller assigns a new list.
    */
   public List<PosterData> posters = CollectionsKt.emptyList();

   @Override
   public final int getItemCount() {
      return this.posters.size();
   }

   @Override
   public final void onBindViewHolder(@NotNull PosterViewHolder holder, int position) {
      // Views are looked up on every bind rather than cached in PosterViewHolder. ivCode and the
      // four text views are used without null checks, so the layout must contain them.
      ImageView ivCode = holder.itemView.findViewById(R.id.ivCode);
      TextView tvUserId = holder.itemView.findViewById(R.id.tvUserId);
      TextView tvInviteCode = holder.itemView.findViewById(R.id.user_id);
      TextView tvUserName = holder.itemView.findViewById(R.id.user_name);
      TextView tvTeamName = holder.itemView.findViewById(R.id.team_name);
      View teamAvatar = (ImageView)holder.itemView.findViewById(R.id.team_avatar);
      Drawable drawable = this.posters.get(position).qrcode;
      ImageLoader imageLoader = Coil.imageLoader(ivCode.getContext());
      ImageRequest.Builder builder = new ImageRequest.Builder(ivCode.getContext());
      builder.data(drawable);
      builder.target(ivCode);
      imageLoader.enqueue(builder.build());

      tvUserId.setText(this.posters.get(position).userId);
      tvUserName.setText(this.posters.get(position).nickname);
      // The view found under R.id.user_id shows a fixed label followed by userId, so userId
      // appears in two views.
      tvInviteCode.setText("\u9080\u8bf7\u7801:" + this.posters.get(position).userId);
      tvTeamName.setText(this.posters.get(position).teamName);
      // An empty team name hides the text with GONE so it takes no space, and any other name
      // shows it. A null teamName throws on length().
      tvTeamName.setVisibility(this.posters.get(position).teamName.length() > 0 ? View.VISIBLE : View.GONE);
      // The avatar's visibility depends only on whether the URL teamAvatar is empty, not on whether the
      // image loads.
      if (teamAvatar != null) {
         teamAvatar.setVisibility(this.posters.get(position).teamAvatar.length() > 0 ? View.VISIBLE : View.GONE);
      }

      // The same team_avatar view is looked up again as an ImageView for loading. The null check
      // skips the load when the layout lacks that view.
      ImageView teamAvatarView = holder.itemView.findViewById(R.id.team_avatar);
      if (teamAvatarView != null) {
         String teamAvatarUrl = this.posters.get(position).teamAvatar;
         ImageLoader teamAvatarLoader = Coil.imageLoader(teamAvatarView.getContext());
         ImageRequest.Builder teamAvatarBuilder = new ImageRequest.Builder(teamAvatarView.getContext());
         teamAvatarBuilder.data(teamAvatarUrl);
         teamAvatarBuilder.target(teamAvatarView);
         // All four corner radii are the same value, 15 converted by AdUtils.dipToPxFloat with the
         // application's resources, which gives uniform rounding. The user avatar below uses 30
         // and the poster uses 20.
         RoundedCornersTransformation teamCorners = new RoundedCornersTransformation(AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 15.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 15.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 15.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 15.0F));
         teamAvatarBuilder.transformations(teamCorners);
         // enqueue returns at once, and Coil sets the image on the target when the load completes.
         teamAvatarLoader.enqueue(teamAvatarBuilder.build());
      }

      ImageView userAvatar = holder.itemView.findViewById(R.id.user_avatar);
      if (userAvatar != null) {
         // The avatar URL goes straight to Coil. No emptiness check or visibility change is made
         // for it, unlike the team avatar.
         String avatarUrl = this.posters.get(position).avatar;
         ImageLoader avatarLoader = Coil.imageLoader(userAvatar.getContext());
         ImageRequest.Builder avatarBuilder = new ImageRequest.Builder(userAvatar.getContext());
         avatarBuilder.data(avatarUrl);
         avatarBuilder.target(userAvatar);
         RoundedCornersTransformation avatarCorners = new RoundedCornersTransformation(AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 30.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 30.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 30.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 30.0F));
         avatarBuilder.transformations(avatarCorners);
         avatarLoader.enqueue(avatarBuilder.build());
      }

      ImageView posterImage = holder.itemView.findViewById(R.id.image);
      if (posterImage != null) {
         String posterUrl = this.posters.get(position).poster;
         ImageLoader posterLoader = Coil.imageLoader(posterImage.getContext());
         ImageRequest.Builder posterBuilder = new ImageRequest.Builder(posterImage.getContext());
         posterBuilder.data(posterUrl);
         posterBuilder.target(posterImage);
         RoundedCornersTransformation posterCorners = new RoundedCornersTransformation(AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 20.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 20.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 20.0F), AdUtils.dipToPxFloat(AppGlobals.application.getResources(), 20.0F));
         posterBuilder.transformations(posterCorners);
         posterLoader.enqueue(posterBuilder.build());
      }
   }

   @NotNull
   @Override
   public final PosterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // attachToRoot false lets RecyclerView attach the view itself, while the parent still
      // supplies the layout params.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false);
      return new PosterViewHolder(itemView);
   }
}
