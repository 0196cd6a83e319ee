/*
 * Downloads a logo by URL and writes the response body to the file path given by qq.a(owner,
 * logoKey). It then decodes the same bytes into a Bitmap, stores that bitmap through
 * qq.i(owner).put under the logo key, and returns it. The owner is held weakly, so if it has been
 * collected the task returns null without making a request. A decode failure, or a response that
 * is not available, also yields null, and in that case nothing is stored.
 */
package com.google.map.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.kd;
import com.tencent.mapsdk.internal.ke;
import com.tencent.mapsdk.internal.qq;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LogoDownloadTask implements Callable<Bitmap> {

    /**
     * Weak, so a queued download does not keep the owner reachable on its own.
     */
    public final WeakReference ownerRef;
    public final String url;
    public final String logoKey;
    public final BizContext bizContext;

    public LogoDownloadTask(qq target, String url, String logoKey, BizContext bizContext) {
        this.ownerRef = new WeakReference(target);
        this.url = url;
        this.logoKey = logoKey;
        this.bizContext = bizContext;
    }

    @Override
    public Bitmap call() throws Exception {
        if (ownerRef != null) {
            qq owner = (qq) ownerRef.get();
            if (owner != null) {
                File savePath = new File(qq.a(owner, this.logoKey));
                ke.c(kd.TAG_LOGO, "Logo[" + this.logoKey + "] request url[" + this.url + "]...");
                ke.c(kd.TAG_LOGO, "Logo[" + this.logoKey + "] save to[" + savePath + "]...");
                NetResponse response = bizContext.getComponent(SDKNetwork.class).newBuilder()
                        .url(this.url).build().doRequest(NetRequest.NetMethod.GET);

                FileOutputStream fios = null;
                try {
                    // This branch runs only for an existing file. A missing file is created by the
                    // FileOutputStream below, after its parent directory has been created.
                    if (savePath.isFile()) {
                        if (savePath.exists()) {
                            savePath.delete();
                        }
                        savePath.createNewFile();
                    }
                    // Parent directories are created before the stream opens, because
                    // FileOutputStream throws FileNotFoundException when the directory is missing.
                    File parentDir = savePath.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    fios = new FileOutputStream(savePath);
                    // The whole raw body goes to the file; the same byte array is decoded below,
                    // so the saved file and the returned bitmap come from one body.
                    Streams.pipe(response.getDataBody().rawData(), fios);
                } catch (Exception e) {
                    // Closing is repeated in finally; the failure is handed to the response
                    // builder rather than thrown, so the method still goes on to the availability
                    // check.
                    Streams.safeClose(fios);
                    response.getBuilder().exception(e);
                } finally {
                    Streams.safeClose(fios);
                }
                Bitmap bitmap = null;
                // For example, a 2048-byte body that decodes is stored and returned. If
                // decodeByteArray cannot decode the bytes it returns null, and then nothing is
                // stored.
                if (response.available()) {
                    byte[] data = response.getDataBody().rawData();
                    int size = data.length;
                    ke.c(kd.TAG_LOGO, "Logo[" + this.logoKey + "] request url ok! bitmap size[" + size + "]...");
                    bitmap = BitmapFactory.decodeByteArray(data, 0, size);
                    if (bitmap != null) {
                        qq.i(owner).put(this.logoKey, bitmap);
                    }
                }
                return bitmap;
            }
        }
        return null;
    }
}
