/*
 * List of twelve TypedRomVersion entries, one for each type 0 to 11. They are added in a fixed
 * order starting 10, 4, 5, 11, and a caller iterating the list meets them in that order. Each is
 * built with flag 0 and a type inside the accepted range, so none falls back.
 */
package com.google.device;

import java.util.ArrayList;

public final class RomTypeList extends ArrayList<RomVersion> {

    public RomTypeList() {
        super();
        add(new TypedRomVersion(10, 0));
        add(new TypedRomVersion(4, 0));
        add(new TypedRomVersion(5, 0));
        add(new TypedRomVersion(11, 0));
        add(new TypedRomVersion(6, 0));
        add(new TypedRomVersion(7, 0));
        add(new TypedRomVersion(9, 0));
        add(new TypedRomVersion(3, 0));
        add(new TypedRomVersion(8, 0));
        add(new TypedRomVersion(0, 0));
        add(new TypedRomVersion(2, 0));
        add(new TypedRomVersion(1, 0));
    }
}
