// Stand-in for the GroMore (Pangle mediation) SDK's ad slot (not served), as the tree reads it.
package com.bytedance.msdk.api.slot;

public interface AdSlotInfo {
    String getSlotId();
}
