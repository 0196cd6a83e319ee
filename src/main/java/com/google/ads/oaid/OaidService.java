package com.google.ads.oaid;

import android.os.IInterface;

/**
 * 获取OAID的跨进程对象。
 */
public interface OaidService extends IInterface {
}
