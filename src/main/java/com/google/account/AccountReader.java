package com.google.account;

import android.content.Context;

/**
 * Reads the BDUSS of the signed-in Baidu account.
 */
public final class AccountReader {
    public final int kind;

    public AccountReader(int kind) {
        this.kind = kind;
    }

    /**
     * The app has no Baidu account sign-in, so no BDUSS is stored: the empty one of a signed-out
     * user.
     */
    public String read(Context context) {
        return "";
    }
}
