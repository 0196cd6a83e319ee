/*
 * Singleton Function that answers SparseArray requests identified by an int code at key -99999987.
 * It owns an activity lifecycle tracker and an optional provider z. The tracker only sees events
 * after the Application registers the object returned by c(). Codes 2 and 14 read the tracker's
 * background flag and resumed activity, and code 3 returns the app context. Codes 4 to 8 and code
 * 10 go to functions looked up from the provider. Code 9 installs a foreground/background
 * listener, and code -99999986 returns a small fixed SparseArray. Any other code returns null.
 */
package com.bytedance.sdk.openadsdk.z;

import android.app.Application;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import java.util.function.Function;

public final class y implements Function {
    private final e z;
    private z c;
    /**
     * Volatile so the double-checked locking in e() publishes a fully built instance.
     */
    private volatile static y e;

    public static y e() {
        if (e == null) {
            synchronized (y.class) {
                if (e == null) {
                    e = new y();
                }
            }
        }
        return e;
    }

    /**
     * May be null, in which case codes 4 to 8 and code 10 yield null.
     */
    public void e(z provider) {
        this.c = provider;
    }

    private y() {
        z = new e();
    }

    public Application.ActivityLifecycleCallbacks c() {
        return z;
    }

    @Override
    public Object apply(Object o) {
        return e((SparseArray<Object>) o);
    }

    /**
     * The tracker keeps one listener, so each registration replaces the previous one.
     */
    private void e(final c_2 listener) {
        z.e(new e.e_2() {
            @Override
            public void c() {
                listener.c();
            }

            @Override
            public void e() {
                listener.e();
            }
        });
    }

    public Object e(SparseArray<Object> arguments) {
        // Unboxing throws NullPointerException if the code key is absent.
        int code = (int) arguments.get(-99999987);
        switch (code) {
            case 2:
                // whether the app is in the background
                return z.e();
            case 3:
                return TTAppContextHolder.getContext();
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // forwarded to the function registered under key 4
                if (c != null) {
                    Function<SparseArray<Object>, Object> receiver = c.e(4);
                    if (receiver != null) {
                        return receiver.apply(arguments);
                    }
                }
                // Falls through to the final null return when there is no provider or no function
                // under key 4.
                break;
            case 9:
                // registers a foreground/background listener
                Object arg = arguments.get(0);
                if (arg instanceof Function) {
                    // Arguments that are not a Function are ignored.
                    e(new c_2((Function) arg));
                }
                break;
            case 10:
                // function registered under the given key
                if (c == null) {
                    return null;
                }
                // The key in slot 0 must be an Integer, or the cast fails.
                return c.e(((Integer) arguments.get(0)));
            case 14:
                // most recently resumed activity
                return z.c();
            case -99999986:
                SparseArray<Object> result = new SparseArray<>();
                result.put(0x2710, 5);
                return result;
        }
        return null;
    }
}
