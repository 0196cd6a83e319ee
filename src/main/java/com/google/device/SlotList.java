/*
 * List of eight Slot entries whose first arguments cover 0 to 7 and whose second argument is
 * always 0. They are added in the order 0, 1, 2, 3, 6, 7, 4, 5.
 */
package com.google.device;

import java.util.ArrayList;

public final class SlotList extends ArrayList<Slot> {

    public SlotList() {
        super();
        add(new Slot(0, 0));
        add(new Slot(1, 0));
        add(new Slot(2, 0));
        add(new Slot(3, 0));
        add(new Slot(6, 0));
        add(new Slot(7, 0));
        add(new Slot(4, 0));
        add(new Slot(5, 0));
    }
}
