/*
 * Holds one static, raw-typed HashMap that starts empty and is shared process-wide.
 */
package com.google.gamesdk;

import java.util.HashMap;

public abstract class ResultCache {

    public static final HashMap cache = new HashMap<>(0);

}
