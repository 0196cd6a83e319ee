/*
 * Callback that receives a marker BitmapDescriptor and shows its bitmap in the avatar image of a
 * bound user widget; the Function1 bridge lets Kotlin code call it as a one-argument lambda.
 */
package com.quadazo.android.map;

import com.quadazo.android.gamecore.databinding.WidgetUserBinding;
import com.google.appcore.AppGlobals;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AvatarBitmapUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    final WidgetUserBinding binding;

    public final void invoke(@NotNull BitmapDescriptor it) {
        // getBitmap needs a Context; the application-wide one from AppGlobals is used.
        this.binding.avatar.setImageBitmap(it.getBitmap(AppGlobals.INSTANCE.getApplication()));
    }

    public AvatarBitmapUpdater(WidgetUserBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((BitmapDescriptor) value);
        return kotlin.Unit.INSTANCE;
    }
}
