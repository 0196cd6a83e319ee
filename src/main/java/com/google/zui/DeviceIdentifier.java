/*
 * Reads a device identifier from the ZUI device-id system service over Binder. The first
 * getDeviceId call with a non-null context builds an OpenDeviceId client and binds to the service
 * component, and later calls reuse that attempt. Each call then checks whether the service
 * supports identifiers and, if so, reads the identifier string. The result is null when binding
 * failed, the remote interface is still null, support is reported false, or a RemoteException
 * occurs.
 */
package com.google.zui;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.oaid.IdSupplier;
import com.google.zuiaidl.DeviceIdInterface;
import com.google.zuiaidl.DeviceIdInterfaceProxy;
import com.google.zuiclient.DeviceIdServiceConnection;
import com.google.zuiclient.OpenDeviceId;

public final class DeviceIdentifier implements IdSupplier {
   public boolean bound;
   public OpenDeviceId service;
   public boolean initialized;

   public DeviceIdentifier() {
      this.initialized = false;
      this.bound = false;
   }

   @Override
   public final String getDeviceId(Context context) {
      String deviceId = null;
      if(context == null) {
         return null;
      }

      // Binding is attempted only once per instance. If bindService returns false, initialized
      // still becomes true and bound stays false, so every later call returns null without
      // retrying. Flag 1 is Context.BIND_AUTO_CREATE.
      if(!this.initialized) {
         OpenDeviceId client = new OpenDeviceId();
         this.service = client;
         client.context = context;
         client.serviceConnection = new DeviceIdServiceConnection(client);
         Intent intent = new Intent();
         intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
         this.bound = client.context.bindService(intent, client.serviceConnection, 1);
         this.initialized = true;
      }

      // bindService returns before the connection is made, so deviceIdService can still be null
      // here. That case counts as unsupported and yields null.
      if(this.bound) {
         OpenDeviceId client = this.service;
         boolean supported;
         // Transaction 3 asks the service whether it can provide an identifier.
         try {
            DeviceIdInterface remoteService = client.deviceIdService;
            if(remoteService != null) {
               DeviceIdInterfaceProxy proxy = (DeviceIdInterfaceProxy)remoteService;
               Parcel data = Parcel.obtain();
               Parcel reply = Parcel.obtain();

               try {
                  // Each request writes the interface token first and calls readException before
                  // reading the reply, as AIDL proxies do.
                  data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                  proxy.remote.transact(3, data, reply, 0);
                  reply.readException();
                  // Any non-zero int counts as supported.
                  supported = reply.readInt() != 0;
               } finally {
                  // Both parcels are recycled in finally, even when transact throws.
                  reply.recycle();
                  data.recycle();
               }
            } else {
               supported = false;
            }
         } catch (RemoteException e) {
            supported = false;
         }

         if(supported) {
            OpenDeviceId current = this.service;
            if(current.context == null) {
               throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
            }

            // Transaction 1 reads the identifier itself.
            try {
               DeviceIdInterface remoteService = current.deviceIdService;
               if(remoteService != null) {
                  DeviceIdInterfaceProxy proxy = (DeviceIdInterfaceProxy)remoteService;
                  Parcel data = Parcel.obtain();
                  Parcel reply = Parcel.obtain();

                  try {
                     data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                     proxy.remote.transact(1, data, reply, 0);
                     reply.readException();
                     deviceId = reply.readString();
                  } finally {
                     reply.recycle();
                     data.recycle();
                  }
               }
            } catch (RemoteException e) {
               // A RemoteException while reading is printed, and deviceId stays null.
               e.printStackTrace();
            }

            return deviceId;
         }
      }

      return null;
   }
}
