/*
 * Maps each IntRange it receives to the substring of the captured sequence that the range covers,
 * with the last index included; for example, range 2..4 of "kotlin" gives "tli".
 */
package kotlin.text;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class f extends Lambda implements Function1 {
    final CharSequence $this_splitToSequence;

    public f(CharSequence charSequence) {
        super(1);
        this.$this_splitToSequence = charSequence;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((kotlin.ranges.IntRange) obj);
    }

    @NotNull
    public final String invoke(@NotNull kotlin.ranges.IntRange intRange) {
        return StringsKt.substring(this.$this_splitToSequence, intRange);
    }
}
