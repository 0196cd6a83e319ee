/*
 * Immutable bundle of per-request image-loading settings, filled in one step by a fifteen-argument
 * constructor that stores each argument as given, with no defaults and no null checks. It has the
 * same dispatchers, transformations, bitmap config and cache policies as ImageOptions. It adds a
 * lifecycle, a size resolver and a Precision, and uses Coil's Scale for scale. The hardware and
 * RGB565 flags are nullable Booleans. equals and hashCode cover all fifteen fields in the same
 * order and both tolerate null, so any field may be left null.
 */
package com.google.imageload;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

import com.google.typekey.TypeKeyHolder;

import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;
import coil.size.SizeResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * 图片请求
 */
public final class ImageRequest {
    public final Lifecycle lifecycle;                  //声明周期监听
    public final SizeResolver sizeResolver;            //获取目标大小
    public final Precision precision;                  //表示如何解析输入的大小使用度量

    public final CoroutineDispatcher mainDispatcher;   //对调度协程体的一个拦截器。用于UI线程。
    public final CoroutineDispatcher fetchDispatcher;  //对调度协程体的一个拦截器。用于IO线程。
    public final CoroutineDispatcher decodeDispatcher; //对调度协程体的一个拦截器。用于IO线程。
    public final CoroutineDispatcher transformDispatcher; //对调度协程体的一个拦截器。用于IO线程。
    /**
     * Compared with areEqual and hashed with a null check, in the same way as the dispatchers.
     */
    public final TypeKeyHolder transformations;

    public final Scale scale;                          //缩放模式常量（缩放率或填充）。
    public final Bitmap.Config bitmapConfig;           //BMP位图配置
    public final Boolean allowHardware;                //是否支持硬解码
    /**
     * Boxed like allowHardware, so null is a possible value distinct from false.
     */
    public final Boolean allowRgb565;

    public final CachePolicy memoryCachePolicy;        //内存缓存策略
    public final CachePolicy diskCachePolicy;          //磁盘缓存策略
    public final CachePolicy networkCachePolicy;       //网络请求的缓存策略

    /**
     * Parameters come in field declaration order. Swapping two arguments of the same type, such as
     * two dispatchers or two cache policies, compiles without complaint, so callers must keep the
     * order.
     */
    public ImageRequest(Lifecycle lifecycle, SizeResolver sizeResolver, Precision precision, CoroutineDispatcher mainDispatcher, CoroutineDispatcher fetchDispatcher, CoroutineDispatcher decodeDispatcher, CoroutineDispatcher transformDispatcher, TypeKeyHolder transformations, Scale scale, Bitmap.Config bitmapConfig, Boolean allowHardware, Boolean allowRgb565, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        super();
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.precision = precision;
        this.mainDispatcher = mainDispatcher;
        this.fetchDispatcher = fetchDispatcher;
        this.decodeDispatcher = decodeDispatcher;
        this.transformDispatcher = transformDispatcher;
        this.transformations = transformations;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    /**
     * Consistent with hashCode: requests that this method finds equal hash the same, because both
     * methods use the same fields and handle nulls the same way.
     */
    @Override
    public boolean equals(Object other) {
        // Fields are tested in declaration order and the first mismatch ends the chain. The enum
        // fields (precision, scale, bitmapConfig and the cache policies) use ==, which is exact
        // for enum constants; the other fields use the null-safe areEqual.
        if (this != other) {
            if (other instanceof ImageRequest) {
                ImageRequest request = (ImageRequest) other;
                if (Intrinsics.areEqual(this.lifecycle, request.lifecycle)) {
                    if (Intrinsics.areEqual(this.sizeResolver, request.sizeResolver)) {
                        if (this.precision == request.precision) {
                            if (Intrinsics.areEqual(this.mainDispatcher, request.mainDispatcher)) {
                                if (Intrinsics.areEqual(this.fetchDispatcher, request.fetchDispatcher)) {
                                    if (Intrinsics.areEqual(this.decodeDispatcher, request.decodeDispatcher)) {
                                        if (Intrinsics.areEqual(this.transformDispatcher, request.transformDispatcher)) {
                                            if (Intrinsics.areEqual(this.transformations, request.transformations)) {
                                                if (this.scale == request.scale) {
                                                    if (this.bitmapConfig == request.bitmapConfig) {
                                                        // The boxed Booleans go through areEqual rather
                                                        // than ==, because == on Boolean objects compares
                                                        // references and not values.
                                                        if (Intrinsics.areEqual(this.allowHardware, request.allowHardware)) {
                                                            if (Intrinsics.areEqual(this.allowRgb565, request.allowRgb565)) {
                                                                if (this.memoryCachePolicy == request.memoryCachePolicy) {
                                                                    if (this.diskCachePolicy == request.diskCachePolicy) {
                                                                        // The last policy comparison is the method's result,
                                                                        // so true here means every field matched.
                                                                        return this.networkCachePolicy == request.networkCachePolicy;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when other is not an ImageRequest or when any field differs.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each null field adds 0. For example, a request whose only non-null field is a lifecycle
        // with hash h gives h*31^14, because the fourteen later fields each multiply by 31 and add
        // nothing, with int overflow wrapping.
        int result = this.lifecycle != null ? this.lifecycle.hashCode() : 0;
        result = result * 31 + (this.sizeResolver != null ? this.sizeResolver.hashCode() : 0);
        result = result * 31 + (this.precision != null ? this.precision.hashCode() : 0);
        result = result * 31 + (this.mainDispatcher != null ? this.mainDispatcher.hashCode() : 0);
        result = result * 31 + (this.fetchDispatcher != null ? this.fetchDispatcher.hashCode() : 0);
        result = result * 31 + (this.decodeDispatcher != null ? this.decodeDispatcher.hashCode() : 0);
        result = result * 31 + (this.transformDispatcher != null ? this.transformDispatcher.hashCode() : 0);
        result = result * 31 + (this.transformations != null ? this.transformations.hashCode() : 0);
        result = result * 31 + (this.scale != null ? this.scale.hashCode() : 0);
        result = result * 31 + (this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0);
        result = result * 31 + (this.allowHardware != null ? this.allowHardware.hashCode() : 0);
        result = result * 31 + (this.allowRgb565 != null ? this.allowRgb565.hashCode() : 0);
        result = result * 31 + (this.memoryCachePolicy != null ? this.memoryCachePolicy.hashCode() : 0);
        result = result * 31 + (this.diskCachePolicy != null ? this.diskCachePolicy.hashCode() : 0);
        result = result * 31 + (this.networkCachePolicy != null ? this.networkCachePolicy.hashCode() : 0);
        return result;
    }
}
