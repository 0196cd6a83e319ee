// Stand-in for the Tencent Map SDK internal class iv (obfuscated name, not served). A core animation and the per-thread lists the frame loop keeps them in; stepping an animation is the SDK's work and not in this build.
package com.tencent.mapsdk.internal;

import java.util.ArrayList;

public class iv {
    private static final ThreadLocal<ArrayList<iv>> running = withList();
    private static final ThreadLocal<ArrayList<iv>> delayed = withList();
    private static final ThreadLocal<ArrayList<iv>> pending = withList();
    private static final ThreadLocal<ArrayList<iv>> ready = withList();
    private static final ThreadLocal<ArrayList<iv>> ending = withList();

    private long startDelay;
    private long startTime;

    private static ThreadLocal<ArrayList<iv>> withList() {
        return ThreadLocal.withInitial(ArrayList::new);
    }

    public static ThreadLocal<ArrayList<iv>> i() {
        return running;
    }

    public static ThreadLocal<ArrayList<iv>> j() {
        return delayed;
    }

    public static ThreadLocal<ArrayList<iv>> k() {
        return pending;
    }

    public static ThreadLocal<ArrayList<iv>> l() {
        return ready;
    }

    public static ThreadLocal<ArrayList<iv>> m() {
        return ending;
    }

    public static long a(iv animation) {
        return animation.startDelay;
    }

    /** Whether the animation's start delay has passed at the given time. */
    public static boolean a(iv animation, long now) {
        return now - animation.startTime >= animation.startDelay;
    }

    public static void b(iv animation) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static void c(iv animation) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static void d(iv animation) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    /** Frame interval in ms. */
    public static long n() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    /** Steps the animation to the given time; true when it has ended. */
    public boolean c(long now) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
