/*
 * Adapts an androidx Consumer to java.util.function.Consumer, casting each accepted object to
 * Location. Anything that is not a Location throws ClassCastException.
 */
package com.google.content;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer {
    public final androidx.core.util.Consumer consumer;

    public LocationConsumerAdapter(androidx.core.util.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) {
        this.consumer.accept((Location) obj);
    }
}
