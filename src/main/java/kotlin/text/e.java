/*
 * Finds the next split point for string delimiters: from a start index it returns the position of
 * the first delimiter match paired with the matched delimiter's length, or null. With one
 * delimiter and case-sensitive matching it uses a plain indexOf. Otherwise it scans position by
 * position and tries the delimiters in collection order at each one. So when several delimiters
 * match at the same position, the earlier one in the collection wins.
 */
package kotlin.text;

import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class e extends Lambda implements Function2 {
    final List<String> $delimitersList;
    final boolean $ignoreCase;

    public e(List<String> list, boolean ignoreCase) {
        super(2);
        this.$delimitersList = list;
        this.$ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed as a Number and is unboxed to the start index.
        return invoke((CharSequence) obj, ((Number) obj2).intValue());
    }

    @Nullable
    public final kotlin.Pair invoke(@NotNull CharSequence charSequence, int index) {
        Collection<String> delimiters = this.$delimitersList;
        boolean ignoreCase = this.$ignoreCase;
        kotlin.Pair pair = null;
        // Only the case-sensitive single-delimiter case takes the indexOf shortcut. An empty
        // collection also falls into the scan, where no delimiter can match, so the result is
        // null.
        if (ignoreCase || delimiters.size() != 1) {
            // A negative start is clamped to 0 so matching never begins before the sequence.
            if (index < 0) {
                index = 0;
            }
            // The range ends at length inclusive, so the position just past the last char is also
            // tried. For "ab", positions 0, 1 and 2 are checked, which lets an empty delimiter
            // match at the end.
            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(index, charSequence.length());
            int step = range.getStep();
            int last = range.getLast();
            // Strings are checked with the String regionMatches and other sequences with the
            // CharSequence one; the two loops are otherwise identical.
            if (charSequence instanceof String) {
                // An IntRange has step 1, so this guard skips the loop only when the start is past
                // the length, for example index 5 on a 3-char sequence.
                if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                    while (true) {
                        String match = null;
                        Iterator<String> it = delimiters.iterator();
                        while (it.hasNext()) {
                            String str = it.next();
                            // The first delimiter in collection order that matches here wins. With
                            // "a" listed before "ab", input "abc" at index 0 yields "a".
                            if (StringsKt.regionMatches(str, 0, (String) charSequence, index, str.length(), ignoreCase)) {
                                match = str;
                                break;
                            }
                        }
                        if (match != null) {
                            pair = new kotlin.Pair(Integer.valueOf(index), match);
                            break;
                        }
                        // Testing for the last position before stepping ends the loop after the
                        // final position is checked, rather than stepping past it.
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
            } else if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                while (true) {
                    String match = null;
                    Iterator<String> it2 = delimiters.iterator();
                    while (it2.hasNext()) {
                        String str = it2.next();
                        if (StringsKt.regionMatches(str, 0, charSequence, index, str.length(), ignoreCase)) {
                            match = str;
                            break;
                        }
                    }
                    if (match != null) {
                        pair = new kotlin.Pair(Integer.valueOf(index), match);
                        break;
                    }
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
        } else {
            // The single delimiter of the collection
            String delimiter;
            // Both paths take the single element whose presence the size test above already
            // guarantees.
            if (delimiters instanceof List) {
                List<String> list = (List<String>) delimiters;
                int size = list.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw new IllegalArgumentException("List has more than one element.");
                }
                delimiter = list.get(0);
            } else {
                Iterator<String> it = delimiters.iterator();
                if (!it.hasNext()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                delimiter = it.next();
                if (it.hasNext()) {
                    throw new IllegalArgumentException("Collection has more than one element.");
                }
            }
            // The false argument is the case flag, which is correct here because this branch is
            // reached only when ignoreCase is false. A negative result leaves pair null.
            int indexOf = StringsKt.indexOf(charSequence, delimiter, index, false);
            if (indexOf >= 0) {
                pair = new kotlin.Pair(Integer.valueOf(indexOf), delimiter);
            }
        }
        if (pair != null) {
            // Only the matched delimiter's length is kept, so "::" found at 4 gives (4, 2).
            return new kotlin.Pair(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
        }
        return null;
    }
}
