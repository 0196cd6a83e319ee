package kotlin.text;

import com.google.a5.i;
import com.google.h5.q;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the sequence by reference, so it is read when invoke runs; later changes to a mutable
 * CharSequence are seen.
 */
public final class f extends i implements Function1 {
    final CharSequence $this_splitToSequence;

    public f(CharSequence charSequence) {
        super(1);
        this.$this_splitToSequence = charSequence;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((com.google.e5.d) obj);
    }

    @NotNull
    public final String invoke(@NotNull com.google.e5.d intRange) {
        return q.b0(this.$this_splitToSequence, intRange);
    }
}
