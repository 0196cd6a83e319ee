package com.google.poster;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.util.LogFormatter;

/**
 * Immutable poster contents: image reference, QR code drawable, user identity and share texts.
 */
public final class PosterData {
    public final String poster;
    public final Drawable qrcode;
    public final String userId;
    public final String nickname;
    public final String shareUrl;
    public final String subtitle;
    public final String footer;
    public PosterData(String poster, BitmapDrawable qrcode, String userId, String nickname, String shareUrl, String subtitle, String footer) {
        this.poster = poster;
        this.qrcode = qrcode;
        this.userId = userId;
        this.nickname = nickname;
        this.shareUrl = shareUrl;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public final String toString() {
        // Only poster, qrcode and userId are printed; nickname, shareUrl, subtitle and footer
        // never appear in this output.
        return LogFormatter.concat(new StringBuilder("PosterData(poster='").append(this.poster).append("', qrcode=").append(this.qrcode).append(", userId='"), this.userId, "')");
    }
}
