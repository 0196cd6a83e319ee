package com.google.imageload;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stored statistic records of the Alipay cashier (AlipayUtils.readRecords/saveRecords): record
 * key to record text, in insertion order, kept as one JSON object.
 */
public final class StatRecord {
    public final LinkedHashMap<String, String> records = new LinkedHashMap<>();

    /** An empty store; the argument is the defaults mask of the generated constructor. */
    public StatRecord(int defaults) {
    }

    public StatRecord(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            records.put(key, object.getString(key));
        }
    }

    public String serialize() {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : records.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
