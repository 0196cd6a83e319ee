// Stand-in for the Tencent Map SDK's gaya foundation FileSharePrefer (not served): a named key/value store.
package com.tencent.gaya.foundation.api.comps.tools.files;

import android.content.Context;

public interface FileSharePrefer {
    void saveShareValue(String key, String value);

    String getShareValue(String key);

    void deleteShare(Context context);
}
