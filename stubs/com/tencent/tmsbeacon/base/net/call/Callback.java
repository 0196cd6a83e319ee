// Stand-in for the Tencent Beacon (TMS build) SDK network-call callback (not served). No member of it is called in this tree.
package com.tencent.tmsbeacon.base.net.call;

public interface Callback<T> {
}
