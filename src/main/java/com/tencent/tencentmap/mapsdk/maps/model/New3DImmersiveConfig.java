/*
 * Value holder for six on/off switches of the new 3D immersive map mode, with a Builder that sets
 * them. The Builder does not copy. It either creates a fresh instance with the field defaults,
 * where only POI dot style is on, or it wraps the instance passed in. Every setter writes directly
 * into that instance, and build returns it, so newBuilder(existing) edits existing itself. equals,
 * hashCode and toString all cover the same six flags.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.Objects;

/**
 * 新3D沉浸式相关配置<br>
 */
public class New3DImmersiveConfig {


    /**
     * 3D兴趣点是否开启
     * 默认不开启
     */
    private boolean m3DAOIEnable = false;

    /**
     * 是否启用POI点样式
     * 默认开启
     */
    private boolean mPOIDotStyleEnable = true;

    /**
     * 开启道路名透明度
     * 默认不开启
     */
    private boolean mRoadNameTranslucentEnable = false;


    /**
     * 3D楼块交互，是否开启遮挡，默认不开启，不遮挡
     * 备注：setSwitchCameraBuildingCollision 可以设置遮挡
     */
    private boolean mSwitchCameraBuildingCollision = false;

    /**
     * 3D楼块交互，是否开启扩展楼层，默认不开启
     */
    private boolean mBuildingExtEffectEnable = false;

    /**
     * 开启阴影
     * 默认不开启
     */
    private boolean mShadowEnable = false;


    /**
     * Same as newBuilder(null): the builder starts from a new instance with the declared defaults,
     * so every flag is off except POI dot style.
     */
    public static Builder newBuilder() {
        return newBuilder(null);
    }

    /**
     * A non-null argument is not copied. Calls on the returned builder change that object, and
     * build returns the very same reference.
     */
    public static Builder newBuilder(New3DImmersiveConfig New3DImmersiveConfig) {
        return new Builder(New3DImmersiveConfig);
    }

    /**
     * Two configs are equal only when all six flags match and both have exactly this runtime
     * class. Because getClass is compared instead of using instanceof, a subclass instance never
     * equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        New3DImmersiveConfig that = (New3DImmersiveConfig) o;
        return m3DAOIEnable == that.m3DAOIEnable &&
                mPOIDotStyleEnable == that.mPOIDotStyleEnable &&
                mRoadNameTranslucentEnable == that.mRoadNameTranslucentEnable &&
                mSwitchCameraBuildingCollision == that.mSwitchCameraBuildingCollision &&
                mBuildingExtEffectEnable == that.mBuildingExtEffectEnable &&
                mShadowEnable == that.mShadowEnable;
    }

    @Override
    public int hashCode() {
        // The hash comes from the six flags, so it changes whenever a Builder setter runs. A
        // config stored in a HashSet or used as a HashMap key must not be edited through a Builder
        // afterwards, or lookups will no longer find it.
        return Objects.hash(m3DAOIEnable, mPOIDotStyleEnable, mRoadNameTranslucentEnable, mSwitchCameraBuildingCollision, mBuildingExtEffectEnable, mShadowEnable);
    }

    public boolean is3DAOIEnable() {
        return m3DAOIEnable;
    }

    public boolean isBuildingExtEffectEnable() {
        return mBuildingExtEffectEnable;
    }

    public boolean isPOIDotStyleEnable() {
        return mPOIDotStyleEnable;
    }

    public boolean isRoadNameTranslucentEnable() {
        return mRoadNameTranslucentEnable;
    }

    public boolean isShadowEnable() {
        return mShadowEnable;
    }

    public boolean isSwitchCameraBuildingCollision() {
        return mSwitchCameraBuildingCollision;
    }

    @Override
    public String toString() {
        return "New3DImmersiveConfig{" +
                "m3DAOIEnable=" + m3DAOIEnable +
                ", mPOIDotStyleEnable=" + mPOIDotStyleEnable +
                ", mRoadNameTranslucentEnable=" + mRoadNameTranslucentEnable +
                ", mSwitchCameraBuildingCollision=" + mSwitchCameraBuildingCollision +
                ", mBuildingExtEffectEnable=" + mBuildingExtEffectEnable +
                ", mShadowEnable=" + mShadowEnable +
                '}';
    }

    public static class Builder {

        private final New3DImmersiveConfig mNew3DImmersiveConfig;

        /**
         * Null means start from a new instance with the defaults. Any other value becomes the
         * shared target that every setter writes into.
         */
        public Builder(New3DImmersiveConfig New3DImmersiveConfig) {
            if (New3DImmersiveConfig == null) {
                mNew3DImmersiveConfig = new New3DImmersiveConfig();
            } else {
                mNew3DImmersiveConfig = New3DImmersiveConfig;
            }
        }

        /**
         * Every call returns the same object, so setters called after build still change a config
         * that has already been handed out.
         */
        public New3DImmersiveConfig build() {
            return mNew3DImmersiveConfig;
        }

        /**
         * 3D兴趣点是否开启
         * 默认不开启
         */
        public New3DImmersiveConfig.Builder set3DAOIEnable(boolean enable) {
            mNew3DImmersiveConfig.m3DAOIEnable = enable;
            return this;
        }

        /**
         * 3D楼块交互，是否开启扩展楼层，默认不开启
         */
        public New3DImmersiveConfig.Builder setBuildingExtEffectEnable(boolean enable) {
            mNew3DImmersiveConfig.mBuildingExtEffectEnable = enable;
            return this;
        }

        /**
         * 是否启用POI点样式<br>
         */
        public New3DImmersiveConfig.Builder setPOIDotStyleEnable(boolean enable) {
            // This is the only flag that defaults to true, so passing false turns off a feature
            // that is on by default.
            mNew3DImmersiveConfig.mPOIDotStyleEnable = enable;
            return this;
        }


        /**
         * 开启道路名透明度
         * 默认不开启
         */
        public New3DImmersiveConfig.Builder setRoadNameTranslucentEnable(boolean enable) {
            mNew3DImmersiveConfig.mRoadNameTranslucentEnable = enable;
            return this;
        }

        /**
         * 开启阴影
         * 默认不开启
         */
        public New3DImmersiveConfig.Builder setShadowEnable(boolean enable) {
            mNew3DImmersiveConfig.mShadowEnable = enable;
            return this;
        }

        /**
         * 3D楼块交互，默认不开启
         */
        public New3DImmersiveConfig.Builder setSwitchCameraBuildingCollision(boolean enable) {
            mNew3DImmersiveConfig.mSwitchCameraBuildingCollision = enable;
            return this;
        }
    }

}
