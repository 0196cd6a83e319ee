/*
 * Reacts to a location region change. It logs the previous and current regions through the SDKLog
 * component of the owner's SDKContext, then stores the current region on the owner. The SDKLog
 * component is used without a null check, so the context must provide one.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.internal.SDKInfoComponent;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

public final class RegionChangeListener implements LocationRegion.LocationRegionChangedListener {

    public final SDKInfoComponent owner;

    public RegionChangeListener(SDKInfoComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationRegionChanged(LocationRegion locationRegion, LocationRegion locationRegion1) {
        SDKContext sdkContext = SDKInfoComponent.getSdkContext(owner);
        SDKLog sdkLog = sdkContext.getComponent(SDKLog.class);

        sdkLog.i(LogTags.LOCATOR, "onLocationRegionChanged prev:" + locationRegion + " current:" + locationRegion1);
        SDKInfoComponent.setLocationRegion(owner, locationRegion1);
    }
}
