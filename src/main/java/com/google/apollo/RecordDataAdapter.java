/*
 * Adapts a record's bundle to RecordData by reading the realtime flag and the JSON model map from
 * bundle attributes. The values passed as defaults are false and a new empty HashMap.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.monitor.RecordData;
import com.tencent.gaya.foundation.internal.cc;

import java.util.HashMap;
import java.util.Map;

public final class RecordDataAdapter implements RecordData {

    public final cc record;

    public RecordDataAdapter(cc record) {
        this.record = record;
    }

    @Override
    public boolean isRealtime() {
        return record.asBundle().get(RecordData.Attribute.REAL_TIME, false);
    }

    @Override
    public Map toJsonModelMap() {
        return record.asBundle().get(RecordData.Attribute.EXTRA_OBJ_DATA, new HashMap());
    }
}
