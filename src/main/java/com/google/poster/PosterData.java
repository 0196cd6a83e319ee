package com.google.poster;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Immutable poster contents: image reference, QR code drawable, user identity and team.
 */
public final class PosterData {
    public final String poster;
    public final Drawable qrcode;
    public final String userId;
    public final String avatar;
    public final String nickname;
    public final String teamName;
    public final String teamAvatar;
    public PosterData(String poster, BitmapDrawable qrcode, String userId, String avatar, String nickname, String teamName, String teamAvatar) {
        this.poster = poster;
        this.qrcode = qrcode;
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.teamName = teamName;
        this.teamAvatar = teamAvatar;
    }

    @Override
    public final String toString() {
        // Only poster, qrcode and userId are printed; avatar, nickname, teamName and teamAvatar
        // never appear in this output.
        return new StringBuilder("PosterData(poster='").append(this.poster).append("', qrcode=").append(this.qrcode).append(", userId='").append(this.userId).append("')").toString();
    }
}
