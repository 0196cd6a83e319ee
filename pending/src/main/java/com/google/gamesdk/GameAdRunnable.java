/*
 * Wraps a GameAd so it can be posted as a Runnable; running it passes the stored ad to the static
 * GameAd.dispatch for any kind value.
 */
package com.google.gamesdk;

import com.quadazo.android.GameAd;

public final class GameAdRunnable implements Runnable {

    public final GameAd ad;

    public GameAdRunnable(final GameAd ad, final int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GameAd.dispatch(ad);
                break;

            default:
                GameAd.dispatch(ad);
                break;
        }
    }

    public final int kind;
}
