/*
 * Adapts five callback interfaces to one class that holds two untyped objects, source and target.
 * Each callback casts those objects to the types it expects and then works with them, so an
 * instance only works with the callback matching what it was built with. The image-picker result
 * decodes the picked image, compresses it to JPEG, writes it to the cache directory and reports
 * the path through GameCore. The tab configuration builds each invite tab's icon view. The
 * remaining callbacks forward their arguments to static helpers on DuidProvider, a view holder and
 * k.
 */
package com.google.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.pellavia.hunter.R;
import com.quadazo.android.GameCore;
import com.quadazo.android.share.InviteShareActivity;
import com.google.ad.AlipayUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.util.ImagePickerHelper;
import com.google.poster.PosterData;
import com.google.reflow.ReflowUtil;
import com.qiyukf.nimlib.d.b.h.k;
import com.qiyukf.nimlib.r.d;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.tencent.gaya.foundation.internal.DuidProvider;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.IVendorCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public final class CallbackBridge implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, d.a_2, TagFlowLayout.OnTagClickListener, IVendorCallback {
    /**
     * Depending on the callback in use, this is an ImagePickerHelper, a list of PosterData, a
     * DuidProvider, a view holder or a String.
     */
    public final Object source;
    /**
     * The partner of source: an AppCompatActivity, InviteShareActivity, Streams.Callback, tag data
     * object or SessionTypeEnum, matching the callback in use.
     */
    public final Object target;

    public CallbackBridge(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    // Saves the picked image as a JPEG in the cache directory and reports its path.
    @Override
    public final void onActivityResult(Object result) {
        // Everything runs inside one try so any checked exception can be rethrown unchecked
        // through sneakyThrow, because the interface method declares none.
        try {
            ImagePickerHelper picker = (ImagePickerHelper) this.source;
            AppCompatActivity activity = (AppCompatActivity) this.target;
            Uri uri = (Uri) result;
            // A null Uri or a null input stream ends the call quietly, with no file written and
            // nothing reported.
            if (uri == null) {
                return;
            }
            InputStream inputStream = picker.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return;
            }
            try {
                // The name is fixed, so each pick replaces the file left by the previous one.
                File file = new File(activity.getCacheDir(), "image-picked.jpg");
                byte[] bytes = AlipayUtils.compressToLimit(BitmapFactory.decodeStream(inputStream), Bitmap.CompressFormat.JPEG);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // Any earlier file at this path is removed before the new bytes are written.
                file.delete();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(bytes);
                } catch (Throwable writeError) {
                    // On a write failure the output stream is closed with the error passed along,
                    // and then the error is rethrown.
                    ReflowUtil.closeQuietly(fileOutputStream, writeError);
                    throw writeError;
                }
                ReflowUtil.closeQuietly(fileOutputStream, null);
                // The path is reported only after the output stream has been closed.
                GameCore.INSTANCE.sendSucceed("onImagePicked", file.toString());
            } catch (Throwable error) {
                // Any failure while decoding, writing or reporting closes the input stream before
                // it reaches the outer handler.
                ReflowUtil.closeQuietly(inputStream, error);
                throw error;
            }
            ReflowUtil.closeQuietly(inputStream, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab positions index both dataList and the activity's pages.
        List<PosterData> dataList = (List) this.source;
        InviteShareActivity inviteShareActivity = (InviteShareActivity) this.target;
        PosterData posterData = dataList.get(position);
        // For example, position 2 while page 2 is current shows iv_sel and hides iv_nor, and every
        // other tab gets the reverse.
        boolean selected = inviteShareActivity.getCurrentPage() == position;
        inviteShareActivity.getLayoutInflater();
        View tabView = View.inflate(inviteShareActivity, R.layout.layout_tab_invite, null);
        ImageView selectedIcon = tabView.findViewById(R.id.iv_sel);
        ImageView normalIcon = tabView.findViewById(R.id.iv_nor);
        if (selected) {
            // 0 is View.VISIBLE and 8 is View.GONE, the same values TabIconSwitcher toggles when
            // the selection changes.
            selectedIcon.setVisibility(0);
            normalIcon.setVisibility(8);
        } else {
            selectedIcon.setVisibility(8);
            normalIcon.setVisibility(0);
        }
        tab.setCustomView(tabView);
    }

    @Override
    public final void onResult(boolean success, String value, String extraValue) {
        // Passes the success flag and both strings unchanged to DuidProvider.applyResultTo,
        // together with the stored provider and callback.
        DuidProvider.applyResultTo((DuidProvider) this.source, (Streams.Callback) this.target, success, value, extraValue);
    }

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        // Returns whatever the view holder's static handler returns for the clicked tag.
        return com.qiyukf.unicorn.ui.viewholder.b.e((com.qiyukf.unicorn.ui.viewholder.b) this.source,
                (com.qiyukf.unicorn.h.a.d.c_2.a_2) this.target, view, position, flowLayout);
    }

    @Override
    public final Object transform(Object ackInfo) {
        // The session id string and type are fixed when the bridge is built; only the ack info
        // varies per call.
        return k.b((String) this.source, (SessionTypeEnum) this.target, (SessionAckInfo) ackInfo);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original throwable
        // propagates unchanged. Callers write "throw sneakyThrow(e)" only to satisfy the compiler,
        // since the method never returns.
        throw (T) thrown;
    }
}
