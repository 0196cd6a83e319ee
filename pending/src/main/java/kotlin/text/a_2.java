package kotlin.text;

import com.google.a5.i;
import com.google.h5.k;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Defers the lookup: captures the receiver, input and start index, and calls find only when
 * invoked, which may return null.
 */
public final class a_2 extends i implements Function0 {

    final k this$0;

    final CharSequence $input;

    final int $startIndex;

    public a_2(k regex, CharSequence input, int startIndex) {
        super(0);
        this.this$0 = regex;
        this.$input = input;
        this.$startIndex = startIndex;
    }

    @Override    // kotlin.jvm.functions.Function0
    @Nullable
    public final com.google.h5.e invoke() {
        return this$0.find($input, $startIndex);
    }
}
