/*
 * Wraps a deferred regex search as a zero-argument function: it captures a Regex, an input and a
 * start index, and each call to invoke runs find on them and returns the next match or null.
 */
package kotlin.text;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class a_2 extends Lambda implements Function0 {

    final Regex this$0;

    final CharSequence $input;

    final int $startIndex;

    public a_2(Regex regex, CharSequence input, int startIndex) {
        super(0);
        this.this$0 = regex;
        this.$input = input;
        this.$startIndex = startIndex;
    }

    @Override    // kotlin.jvm.functions.Function0
    @Nullable
    public final MatchResult invoke() {
        return this$0.find($input, $startIndex);
    }
}
