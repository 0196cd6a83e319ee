package me.dradalin.cosmo.easysdk.base;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

/**
 * Per-activity cache of channel handlers: listener type -> (channel key -> handler), kept across
 * configuration changes.
 */
public class ServiceProvider$SdkViewModel extends ViewModel {
    public final HashMap a = new HashMap();
}
