// Stand-in for the GroMore (Pangle mediation) SDK's loader parameters (not served): the tree only passes
// them on to the loader base.
package com.bytedance.msdk.core.config;

public class AdLoaderParams {
}
