/*
 * Holds two unrelated one-call helpers: one builds a video thumbnail bitmap of a given size from a
 * file, and the other turns on TLS session tickets for an SSL socket.
 */
package com.google.insets2;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ssl.SSLSockets;
import android.util.Size;

import java.io.File;
import java.io.IOException;

import javax.net.ssl.SSLSocket;

public abstract class MediaSocketUtils {

    public static Bitmap loadVideoThumbnail(File f, Size size) throws IOException {
        // The null third argument means no cancellation signal, so the call cannot be cancelled
        // once started.
        return ThumbnailUtils.createVideoThumbnail(f, size, null);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
