/*
 * Holds three untyped fields whose meaning depends on the constructor used. As a listener, it
 * records the outcome in a shared flag array and appends the result to a StringBuilder, and on
 * success it triggers the context holder's completion handler. As a device id client, it binds the
 * id service, queries the binder proxy in holder with transactions 1 and 3, and reports the id and
 * flag to the callback.
 */
package com.google.deviceid;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Parcel;

public final class LenovoDeviceIdClient implements Listener {

  /**
   * Each constructor stores different types here, and each method casts the fields back to what
   * its constructor stored.
   */
  public Object primary;
  public Object secondary;
  public Object holder;

  public LenovoDeviceIdClient() {
    this.primary = "gbk";
    this.secondary = "";
  }

  public LenovoDeviceIdClient(ContextHolder contextHolder, boolean[] flag, StringBuilder output) {
    this.secondary = contextHolder;
    this.primary = flag;
    this.holder = output;
  }

  /**
   * Sets flag[0] and appends the result before calling onComplete, so the handler sees both.
   */
  @Override
  public final void onSuccess(String str) {
    boolean[] flag = (boolean[]) this.primary;
    flag[0] = true;
    ((StringBuilder) this.holder).append(str);
    ((CompletionHandler) ((ContextHolder) this.secondary).handler).onComplete();
  }

  /**
   * Unlike onSuccess, this leaves the completion handler uncalled.
   */
  @Override
  public final void onFailure(String str) {
    ((boolean[]) this.primary)[0] = false;
    ((StringBuilder) this.holder).append(str);
  }

  /**
   * Gives connection type 2 this client; fetchDeviceId casts primary back to Context and secondary
   * to ServiceConnection.
   */
  public LenovoDeviceIdClient(Context context) {
    this.secondary = new DeviceIdServiceConnection(2, this);
    this.primary = context;
  }

  public LenovoDeviceIdClient(String holderValue, String primaryValue, String secondaryValue) {
    this.primary = primaryValue;
    this.holder = holderValue;
    this.secondary = secondaryValue;
  }

  public final void fetchDeviceId(DeviceIdCallback listener) {
    Intent intent = new Intent();
    intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
    boolean flag = false;
    // Flag 1 is Context.BIND_AUTO_CREATE; when binding fails, the listener is never called.
    if (((Context) this.primary).bindService(intent, ((ServiceConnection) this.secondary), 1)) {
      MsaIdBinderProxy proxy = (MsaIdBinderProxy) this.holder;
      String id = null;
      // With a null holder, the listener is never called.
      if (proxy != null) {
        // Transaction 1 returns the id string; null if the call fails.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
          proxy.remote.transact(1, data, reply, 0);
          // Rethrows a remote exception, so the catch leaves id null.
          reply.readException();
          id = reply.readString();
        } catch (Exception e) {
          ArLog.error("LenovoIDInterface", "a", e);
        } finally {
          reply.recycle();
          data.recycle();
        }
        // Transaction 3 returns a flag; false if the call fails.
        MsaIdBinderProxy proxy2 = (MsaIdBinderProxy) this.holder;
        proxy2.getClass();
        Parcel data2 = Parcel.obtain();
        Parcel reply2 = Parcel.obtain();
        try {
          try {
            data2.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
            proxy2.remote.transact(3, data2, reply2, 0);
            reply2.readException();
            // Any nonzero int counts as true.
            flag = reply2.readInt() != 0;
            reply2.recycle();
            data2.recycle();
          } catch (Throwable th) {
            reply2.recycle();
            data2.recycle();
            throw th;
          }
        } catch (Throwable ignored) {
        }
        // A non-null listener must be an OaidHelper, or the cast throws.
        if (listener != null) {
          ((OaidHelper) listener).onOaidResult(id, flag);
        }
      }
    }
  }
}
