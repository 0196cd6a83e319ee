/*
 * Handles a logo job that reaches Completed with a non-null result while the weakly held qq owner
 * is still alive. It passes the owner's two file paths for this key to ka.a. It applies the bitmap
 * through qq.a when the key equals qq.j(owner) or that value is empty, and then removes the key
 * from qq.k(owner). Other states and null results are ignored.
 */
package com.google.map.core;

import android.graphics.Bitmap;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.mapsdk.internal.ka;
import com.tencent.mapsdk.internal.kd;
import com.tencent.mapsdk.internal.ke;
import com.tencent.mapsdk.internal.qq;

import java.io.File;
import java.lang.ref.WeakReference;

public final class LogoJobListener implements Job.Listener {

    public final WeakReference ownerRef;
    public final String logoKey;

    public LogoJobListener(qq target, String logoKey) {
        this.ownerRef = new WeakReference(target);
        this.logoKey = logoKey;
    }

    @Override
    public void onState(Job job, Job.State state) {
        if (state == Job.State.Completed) {
            Object obj = job.getResult();
            if (obj != null) {
                qq owner = (qq) ownerRef.get();
                if (owner != null) {
                    File from = new File(qq.a(owner, logoKey));
                    File to = new File(qq.b(owner, logoKey));
                    ka.a(from, to);
                    if (this.logoKey.equals(qq.j(owner)) || TextUtils.isEmpty(qq.j(owner))) {
                        ke.c(kd.TAG_LOGO, "Logo[" + this.logoKey + "] set from net");
                        qq.a(owner, (Bitmap) obj);
                    }
                    // The key is removed whether or not the bitmap was applied.
                    qq.k(owner).remove(logoKey);
                }
            }
        }
    }
}
