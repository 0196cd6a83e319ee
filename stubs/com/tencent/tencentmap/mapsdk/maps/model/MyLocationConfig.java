// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the my-location layer's
// settings, given to TencentMap.setMyLocationConfig.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MyLocationConfig {
    public final boolean enabled;
    public final MyLocationStyle style;
    public final TencentMap.OnMyLocationChangeListener changeListener;
    public final LocationSource source;

    private MyLocationConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.style = builder.style;
        this.changeListener = builder.changeListener;
        this.source = builder.source;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean enabled;
        private MyLocationStyle style;
        private TencentMap.OnMyLocationChangeListener changeListener;
        private LocationSource source;

        public Builder setMyLocationEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setMyLocationStyle(MyLocationStyle style) {
            this.style = style;
            return this;
        }

        public Builder setMyLocationChangeListener(TencentMap.OnMyLocationChangeListener listener) {
            this.changeListener = listener;
            return this;
        }

        public Builder setLocationSource(LocationSource source) {
            this.source = source;
            return this;
        }

        public MyLocationConfig build() {
            return new MyLocationConfig(this);
        }
    }
}
