/*
 * Table with eight integer keys, 0 to 7, each mapped to a pair of numeric code strings. In every
 * pair the second string is the first minus 100. For example, key 3 gives ("203", "103") and key 7
 * gives ("208", "108").
 */
package com.google.device;

import android.util.Pair;

import java.util.HashMap;

public final class CodeMap extends HashMap<Integer, Pair<String,String>> {
    public CodeMap() {
        put(3, new Pair<>("203", "103"));
        put(7, new Pair<>("208", "108"));
        put(0, new Pair<>("200", "100"));
        put(1, new Pair<>("201", "101"));
        put(2, new Pair<>("202", "102"));
        put(4, new Pair<>("204", "104"));
        put(6, new Pair<>("206", "106"));
        put(5, new Pair<>("207", "107"));
    }
}
