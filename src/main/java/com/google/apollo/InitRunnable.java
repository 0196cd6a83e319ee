/*
 * Runnable that starts initialization only when j.b returns false for its initializer. It then
 * calls init with the value of j.c and a fresh InitLogListener; otherwise it does nothing.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.c_2;
import com.tencent.gaya.foundation.internal.j;

public final class InitRunnable implements Runnable {
    public final j initializer;

    public InitRunnable(j initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        j _initializer = initializer;
        if (!j.b(_initializer)) {
            c_2.c("apollo-GayaApollo", "apollo is not start init. now start init");
            _initializer.init(j.c(_initializer), new InitLogListener());
        }
    }
}
