/*
 * Holds one fixed set of image-loading defaults. The only constructor takes no arguments, so every
 * instance carries the same settings in final fields. The main dispatcher is
 * Dispatchers.Main.immediate, and fetch, decode and transform all run on Dispatchers.IO.
 * Transformations point at the shared TypeKeyHolder.INSTANCE, hardware bitmaps are allowed and
 * RGB565 is not. No placeholder, error or fallback drawable is set, and all three cache policies
 * are ENABLED. equals and hashCode go through the fields in the same order.
 */
package com.google.imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.typekey.TypeKeyHolder;

import coil.request.CachePolicy;
import coil.request.DefaultRequestOptions;
import coil.size.Precision;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * 设置Bitmap配置、Dispatchers模式
 */
public final class ImageOptions {

    public final CoroutineDispatcher mainDispatcher;   //对调度协程体的一个拦截器。用于UI线程。
    public final CoroutineDispatcher fetchDispatcher;  //对调度协程体的一个拦截器。用于IO线程。
    public final CoroutineDispatcher decodeDispatcher; //对调度协程体的一个拦截器。用于IO线程。
    public final CoroutineDispatcher transformDispatcher; //对调度协程体的一个拦截器。用于IO线程。
    /**
     * Defaults to the shared TypeKeyHolder.INSTANCE; equals compares it with areEqual.
     */
    public final TypeKeyHolder transformations;

    public final Precision scale;                      //尺寸精度，默认 AUTOMATIC（Coil 的 Precision）。
    public final Bitmap.Config bitmapConfig;           //BMP位图配置,定义颜色样式
    public final boolean allowHardware;                //是否支持硬解码
    /**
     * Defaults to false, and is compared and hashed the same way as allowHardware.
     */
    public final boolean allowRgb565;

    public final Drawable placeholder;                 //开始网络加载时的显示的占位图
    public final Drawable error;                       //加载失败时显示的图片
    public final Drawable fallback;                    //空数据的时候显示的图片

    public final CachePolicy memoryCachePolicy;        //内存缓存策略
    public final CachePolicy diskCachePolicy;          //磁盘缓存策略
    public final CachePolicy networkCachePolicy;       //网络请求的缓存策略

    //默认配置
    public ImageOptions() {
        // The immediate dispatcher runs work at once when the caller is already on the main
        // thread, instead of posting it to the main queue.
        this.mainDispatcher = Dispatchers.getMain().getImmediate();
        this.fetchDispatcher = Dispatchers.getIO();
        this.decodeDispatcher = Dispatchers.getIO();
        this.transformDispatcher = Dispatchers.getIO();
        this.transformations = TypeKeyHolder.INSTANCE;
        this.scale = Precision.AUTOMATIC;
        // A throwaway DefaultRequestOptions is created only to read Coil's default bitmap config,
        // so this value follows the library default rather than a fixed constant.
        this.bitmapConfig = new DefaultRequestOptions().getBitmapConfig();
        this.allowHardware = true;
        this.allowRgb565 = false;
        this.placeholder = null;
        this.error = null;
        this.fallback = null;
        this.memoryCachePolicy = CachePolicy.ENABLED;
        // Each of the last two policies copies the field assigned just before it, so all three end
        // up ENABLED, and changing the first value changes all three.
        this.diskCachePolicy = this.memoryCachePolicy;
        this.networkCachePolicy = this.diskCachePolicy;
    }

    /**
     * Compares fields in the same order that hashCode folds them. Dispatchers, transformations and
     * drawables go through Intrinsics.areEqual, while enums and booleans are compared with ==.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageOptions)) {
            return false;
        } else {
            ImageOptions options = (ImageOptions) other;
            if (!Intrinsics.areEqual(this.mainDispatcher, options.mainDispatcher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fetchDispatcher, options.fetchDispatcher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.decodeDispatcher, options.decodeDispatcher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transformDispatcher, options.transformDispatcher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transformations, options.transformations)) {
                return false;
            } else if (this.scale != options.scale) {
                return false;
            } else if (this.bitmapConfig != options.bitmapConfig) {
                return false;
            } else if (this.allowHardware != options.allowHardware) {
                return false;
            } else if (this.allowRgb565 != options.allowRgb565) {
                return false;
            } else if (!Intrinsics.areEqual(this.placeholder, options.placeholder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.error, options.error)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fallback, options.fallback)) {
                return false;
            } else if (this.memoryCachePolicy != options.memoryCachePolicy) {
                return false;
            } else if (this.diskCachePolicy != options.diskCachePolicy) {
                return false;
            } else {
                return this.networkCachePolicy == options.networkCachePolicy;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with multiplier 31, in the same field order as equals; int overflow
        // simply wraps around.
        int result = this.mainDispatcher.hashCode();
        result = result * 31 + this.fetchDispatcher.hashCode();
        result = result * 31 + this.decodeDispatcher.hashCode();
        result = result * 31 + this.transformDispatcher.hashCode();
        result = result * 31 + this.transformations.hashCode();
        result = result * 31 + this.scale.hashCode();
        result = result * 31 + this.bitmapConfig.hashCode();
        result = result * 31 + Boolean.hashCode(this.allowHardware);
        result = result * 31 + Boolean.hashCode(this.allowRgb565);
        // The three drawables are the only fields that are null-checked, and a null drawable adds
        // 0.
        Drawable drawable = this.placeholder;
        int fallbackHash = 0;
        int drawableHash;
        if (drawable != null) {
            drawableHash = drawable.hashCode();
        } else {
            drawableHash = 0;
        }

        // The *31 for the next term is applied here, before error is read, and the same happens
        // again before fallback, which still gives the usual ((r*31 + p)*31 + e)*31 + f. For
        // example, r = 1, p = 0, e = 2 and f = 3 give 29856 either way.
        result = (result * 31 + drawableHash) * 31;
        drawable = this.error;
        if (drawable != null) {
            drawableHash = drawable.hashCode();
        } else {
            drawableHash = 0;
        }

        result = (result + drawableHash) * 31;
        drawable = this.fallback;
        if (drawable != null) {
            fallbackHash = drawable.hashCode();
        }

        result = result + fallbackHash;
        result = result * 31 + this.memoryCachePolicy.hashCode();
        result = result * 31 + this.diskCachePolicy.hashCode();
        return result * 31 + this.networkCachePolicy.hashCode();
    }
}
