// Stand-in for the Tencent Map SDK's gaya-internal Apollo config syncer (obfuscated name F, not
// served): the Apollo environment it syncs (AdTask kind 5 posts its diff-config request with it).
// Its notice step is the SDK's and not part of this build, so it answers with an exception.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.ApolloEnv;
import com.google.apollo.MarkerInterface;

public final class F {
    public ApolloEnv a;

    public static void a(F syncer, MarkerInterface notice) {
        throw new UnsupportedOperationException("Apollo config sync is not part of this build");
    }
}
