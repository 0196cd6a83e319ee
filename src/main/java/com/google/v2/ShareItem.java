package com.google.v2;

import org.json.JSONObject;

/**
 * One item of the share screen's "data" array: the item JSON, its poster image URL ("poster") and
 * the inviter's user id ("user_id").
 */
public final class ShareItem {
    public final JSONObject json;
    public final String poster;
    public final String userId;

    public ShareItem(JSONObject json) {
        this.json = json;
        this.poster = json.optString("poster");
        this.userId = json.optString("user_id");
    }
}
