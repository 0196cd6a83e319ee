// Stand-in for the Android Game SDK's frame-pacing choreographer callback (com.google.androidgamesdk, not
// served): a frame callback whose frame work its subclass does.
package com.google.androidgamesdk;

import android.view.Choreographer;

public abstract class ChoreographerCallback implements Choreographer.FrameCallback {
}
