/*
 * A background thread that makes one call into the w database object, picked by mode; the only
 * constructor fixes mode at 4, so run always takes the branch that passes count, key and data. The
 * callers must set these three public fields before start(), because the thread reads them only
 * once it runs.
 */
package com.google.device;

import android.database.Cursor;

import com.tencent.bugly.proguard.w;

public final class DatabaseThread extends Thread {

    public final int mode;
    public final w database;

    public int count;
    public String key;
    public byte[] data;

    public DatabaseThread(w database){
        this.database = database;
        // Mode is final and set only here, so branches 1 to 3, 5 and 6 cannot run from instances
        // built by this constructor.
        mode = 4;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        w  database = this.database;
        switch(currentMode) {
            case 1:
                w.a(database, null, null, null);
                break;
            case 2:
                w.a(database, null, null, null, null);
                break;
            case 3:
                Cursor cursor = w.a(this.database, false, null, null, null, null, null, null, null, null, null);
                if (cursor != null) {
                    cursor.close();
                }
                break;
            case 4:
                w.a(database, count, key, data, null);
                break;
            case 5:
                w.a(database, count, null);                break;
            case 6:
                w.a(database, count, key, null);
                break;
            default:
        }

    }
}
