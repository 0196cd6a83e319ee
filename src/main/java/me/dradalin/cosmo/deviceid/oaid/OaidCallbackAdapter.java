package me.dradalin.cosmo.deviceid.oaid;

import com.google.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OaidCallbackAdapter extends Lambda implements Function1 {
    // The id of the last successful lookup (null until one succeeds).
    public static String oaid;
    final Function1<Result<String>, Unit> callback;

    public OaidCallbackAdapter(Function1<? super Result<String>, Unit> function1) {
        super(1);
        this.callback = (Function1<Result<String>, Unit>) (Function1) function1;
    }

    @Override
    public Object invoke(Object obj) {
        // The result is unboxed before handling, and Unit is always returned, whatever the outcome.
        handleResult(((Result) obj).unbox_impl());
        return Unit.INSTANCE;
    }

    public final void handleResult(@NotNull Object obj) {
        // Store the value of a successful result before passing it on
        if (Result.isSuccess_impl(obj)) {
            oaid = (String) (Result.isFailure_impl(obj) ? null : obj);
        }
        this.callback.invoke(Result.box_impl(obj));
    }
}
