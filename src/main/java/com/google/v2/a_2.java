package com.google.v2;

import org.json.JSONObject;

/**
 * One item of the share screen's "data" array: the item JSON, its poster image URL ("poster") and
 * the inviter's user id ("user_id").
 */
public final class a_2 {
    public final JSONObject a;
    public final String b;
    public final String c;

    public a_2(JSONObject json) {
        this.a = json;
        this.b = json.optString("poster");
        this.c = json.optString("user_id");
    }
}
