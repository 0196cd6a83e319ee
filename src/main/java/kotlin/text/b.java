/*
 * Tests whether a regex option is set in a captured flag bitmask: the value's bits under the
 * option's mask must equal the option's own value.
 */
package kotlin.text;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class b extends Lambda implements Function1 {
    final int $value;

    public b(int value) {
        super(1);
        this.$value = value;
    }

    @NotNull
    public final Boolean invoke(Enum flag) {
        RegexOption option = (RegexOption) (FlagEnum) flag;
        // For example, with value 0b110, mask 0b010 and option value 0b010, 0b110 & 0b010 = 0b010,
        // so the result is true.
        return Boolean.valueOf((this.$value & option.getMask()) == option.getValue());
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Enum) obj);
    }
}
