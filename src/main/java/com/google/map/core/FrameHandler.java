/*
 * Advances animations on the given Looper using lists taken from iv. Message 0 first drains the
 * pending list. Either message then passes delayed entries for which iv.a(anim, now) is true to
 * iv.b and iv.c, steps running entries with c(now), and passes those returning true to iv.d.
 */
package com.google.map.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.mapsdk.internal.iv;

import java.util.ArrayList;

public final class FrameHandler extends Handler {
	public FrameHandler(final Looper looper) {
		super(looper);
	}

	// Message 0 starts pending animations, message 1 advances one frame.
	@Override
	public final void handleMessage(final Message message) {
		final ArrayList<iv> animations = (ArrayList<iv>) iv.i().get();
		final ArrayList<iv> delayedAnimations = (ArrayList<iv>) iv.j().get();
		final boolean scheduleNext;
		switch (message.what) {
		case 0: {
			final ArrayList<iv> pendingAnimations = (ArrayList<iv>) iv.k().get();
			// A start message posts the next frame itself only when nothing was running or delayed
			// beforehand.
			scheduleNext = animations.size() <= 0 && delayedAnimations.size() <= 0;
			while (pendingAnimations.size() > 0) {
				final ArrayList<iv> now = (ArrayList<iv>) pendingAnimations.clone();
				pendingAnimations.clear();
				for (int size = now.size(), n = 0; n < size; ++n) {
					final iv anim = now.get(n);
					if (iv.a(anim) == 0L) {
						iv.b(anim);
					} else {
						delayedAnimations.add(anim);
					}
				}
			}
			break;
		}
		case 1: {
			scheduleNext = true;
			break;
		}
		default: {
			return;
		}
		}
		final long uptimeMillis = SystemClock.uptimeMillis();
		final ArrayList<iv> readyAnimations = (ArrayList<iv>) iv.l().get();
		final ArrayList<iv> endingAnimations = (ArrayList<iv>) iv.m().get();
		for (int size = delayedAnimations.size(), i = 0; i < size; ++i) {
			final iv anim = delayedAnimations.get(i);
			if (iv.a(anim, uptimeMillis)) {
				readyAnimations.add(anim);
			}
		}
		final int readyCount = readyAnimations.size();
		if (readyCount > 0) {
			for (int j = 0; j < readyCount; ++j) {
				final iv anim = readyAnimations.get(j);
				iv.b(anim);
				iv.c(anim);
				delayedAnimations.remove(anim);
			}
			readyAnimations.clear();
		}
		// The list may shrink while iterating when an animation ends itself.
		for (int k = 0, count = animations.size(); k < count;) {
			final iv anim = animations.get(k);
			if (anim.c(uptimeMillis)) {
				endingAnimations.add(anim);
			}
			// When the list shrank, k stays put so the entry shifted into slot k is checked next,
			// and the removed entry is dropped from endingAnimations.
			if (animations.size() == count) {
				++k;
			} else {
				--count;
				endingAnimations.remove(anim);
			}
		}
		if (endingAnimations.size() > 0) {
			for (int l = 0; l < endingAnimations.size(); ++l) {
				iv.d(endingAnimations.get(l));
			}
			endingAnimations.clear();
		}
		if (scheduleNext && (!animations.isEmpty() || !delayedAnimations.isEmpty())) {
			// The delay subtracts the time this frame took: if iv.n() returned 16 and the work
			// took 5 ms, the delay is 11, and work over 16 ms clamps it to 0.
			this.sendEmptyMessageDelayed(1,
					Math.max(0L, iv.n() - (SystemClock.uptimeMillis() - uptimeMillis)));
		}
	}
}
