package me.dradalin.cosmo.deviceid.oaid;

import com.google.C0.e;
import com.google.N4.l;
import com.google.N4.p;
import com.google.a5.i;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class OaidCallbackAdapter extends i implements Function1 {
    final Function1<l<String>, p> callback;

    public OaidCallbackAdapter(Function1<? super l<String>, p> function1) {
        super(1);
        this.callback = (Function1<l<String>, p>) (Function1) function1;
    }

    @Override
    public Object invoke(Object obj) {
        // The result is unboxed before handling, and p.a is always returned, whatever the outcome.
        handleResult(((l) obj).unbox_impl());
        return p.a;
    }

    public final void handleResult(@NotNull Object obj) {
        // Store the value of a successful result before passing it on
        if (l.isSuccess_impl(obj)) {
            e.m = (String) (l.isFailure_impl(obj) ? null : obj);
        }
        this.callback.invoke(l.box_impl(obj));
    }
}
