// Stand-in for the Tencent Map SDK's gaya foundation EmptyResolver (not served): base of the
// resolvers that turn a service call's arguments and answer into request and result.
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

public class EmptyResolver {
}
