/*
 * Finds the next split point for single-character delimiters: from a start index it looks for any
 * captured delimiter character and reports its position paired with a length of 1, or null when
 * none remains.
 */
package kotlin.text;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class d extends Lambda implements Function2 {
    final char[] $delimiters;
    final boolean $ignoreCase;

    public d(char[] delimiters, boolean ignoreCase) {
        super(2);
        this.$delimiters = delimiters;
        this.$ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed index arrives as a Number and is unboxed before the typed overload runs.
        return invoke((CharSequence) obj, ((Number) obj2).intValue());
    }

    @Nullable
    public final kotlin.Pair invoke(@NotNull CharSequence charSequence, int startIndex) {
        int indexOfAny = StringsKt.indexOfAny(charSequence, this.$delimiters, startIndex, this.$ignoreCase);
        // A negative result means no delimiter occurs from startIndex onward, so null is returned.
        if (indexOfAny < 0) {
            return null;
        }
        // The length is always 1 because each delimiter is one char, so a comma at index 3 gives
        // (3, 1).
        return new kotlin.Pair(Integer.valueOf(indexOfAny), 1);
    }
}
