/*
 * Pair of identity strings. originalValue keeps the primary value given at construction, so it
 * stays available after the public primaryValue field is reassigned.
 */
package com.google.apollo;

import android.text.TextUtils;

public final class ReportIdentity {

    public String secondaryValue;
    public String primaryValue;
    public String originalValue;

    public ReportIdentity(String secondaryValue, String primaryValue) {
        // These empty defaults are overwritten straight away, so null arguments stay null.
        this.secondaryValue = "";
        this.primaryValue = "";
        this.secondaryValue = secondaryValue;
        this.primaryValue = primaryValue;
        this.originalValue = primaryValue;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so the identity is blank only when both
     * values are null or empty.
     */
    public final boolean isBlank() {
        return TextUtils.isEmpty(primaryValue) && TextUtils.isEmpty(secondaryValue);
    }
}
