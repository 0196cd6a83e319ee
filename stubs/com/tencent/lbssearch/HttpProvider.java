// Stand-in for the Tencent LBS search SDK's HttpProvider (not served): only its set of the jobs
// in flight, which finished or cancelled jobs leave.
package com.tencent.lbssearch;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpProvider {
    public static final Set<Job> sCurrentJobs = ConcurrentHashMap.newKeySet();
}
