/*
 * Routes a Streams.Callback result to a handler selected by kind, with target holding the object
 * the result applies to. Kind 0 persists a token string, and kind 4 either reports an offline item
 * as completed or starts its download. Kinds 1, 3, 5, 6, 7 and 8 hand the result to a static
 * method on the target's class.
 */
package com.google.apollo;

import com.google.offline.OfflineItemTask;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.internal.SDKInfoComponent;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.map.sdk.comps.offlinemap.OfflineStatus;
import com.tencent.mapsdk.internal.V1;
import com.tencent.mapsdk.internal.bm;
import com.tencent.mapsdk.internal.gw;
import com.tencent.mapsdk.internal.ou;
import com.tencent.mapsdk.internal.ov;
import com.tencent.mapsdk.internal.pu;
import com.tencent.mapsdk.internal.st;

import java.lang.ref.WeakReference;

public final class ResultCallback implements Streams.Callback {
    public final int kind;

    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void callback(Object obj) {
        switch (this.kind) {
            // This matches the token handling in EventCallbackDispatcher's default branch, minus
            // the listener. An empty string is ignored; otherwise it is saved under key_duid and
            // cached in SdkConfig2.cachedToken.
            case 0: {
                FileSharePrefer fileSharePrefer = (FileSharePrefer) this.target;
                String str = (String) obj;
                if (TextUtils.isEmpty(str)) return;
                fileSharePrefer.saveShareValue("key_duid", str);
                SdkConfig2.cachedToken = str;
                return;
            }
            // The handler receives the WeakReference itself, not its referent, so it must cope
            // with a cleared reference.
            case 1: SDKInfoComponent.dispatchHashed((WeakReference) this.target, (String) obj); return;
            case 3: TencentSearch.a((TencentSearch) this.target, (String) obj); return;
            case 4: {
                OfflineItemTask m = (OfflineItemTask) this.target;
                Boolean bool = (Boolean) obj;
                // obj must be a non-null Boolean because it is unboxed. True reports COMPLETED
                // when a status listener is set, and false calls startDownload.
                if (bool.booleanValue()) {
                    if (m.statusListener == null) {
                        return;
                    }
                    m.statusListener.onStatusChanged(m.item, OfflineStatus.COMPLETED);
                    return;
                }
                m.startDownload();
                return;
            }
            case 5: bm.f((bm) this.target, obj); return;
            case 6: gw.a_2.c((gw.a_2) this.target, (String) obj); return;
            case 7: ou.a((ou) this.target, (ov) obj); return;
            case 8: pu.a((pu) this.target, (Integer) obj); return;
            case 9: {
                V1 v1 = (V1) this.target;
                st.a_2 result = (st.a_2) obj;
                return;
            }
            default: {
                st.a_2 result = (st.a_2) obj;
                return;
            }
        }
    }
}
