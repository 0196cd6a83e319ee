/*
 * Fetches an advertising identifier and an availability flag from one of two device services,
 * chosen by type, and blocks the calling thread until it has them. requestDeviceId binds the
 * service through the connection made in the constructor, waits on binderQueue until
 * onServiceConnected puts the binder there, queries it, passes the results to the callback and
 * unbinds. Connection callbacks are delivered on the main thread, so requestDeviceId must be
 * called from another thread or take() never returns.
 */
package com.google.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidServiceHelper
{
	public final LinkedBlockingQueue binderQueue;
	public final DeviceIdServiceConnection connection;
	public final Context context;
	public final int type;

	/**
	 * Type 1 selects the second service and any other value the first; in both cases the queue
	 * holds a single binder.
	 */
	public OaidServiceHelper(Context context, int type)
	{
		this.type = type;
		if (type != 1)
		{
			binderQueue = new LinkedBlockingQueue(1);
			connection = new DeviceIdServiceConnection(0, this);
			this.context = context;
			return;
		}
		binderQueue = new LinkedBlockingQueue(1);
		connection = new DeviceIdServiceConnection(1, this);
		this.context = context;
	}

	public void requestDeviceId(DeviceIdCallback deviceidcallback) {
		LinkedBlockingQueue linkedblockingqueue = binderQueue;
		DeviceIdServiceConnection serviceConnection = connection;
		Context context1 = context;
		switch(type) {
			case 0:
				try {
					// A failed package lookup is only logged, and binding is still tried.
					PackageManager pm = context1.getPackageManager();
					pm.getPackageInfo("com.asus.msa.SupplementaryDID", 0);
				} catch (Exception exception) {
					ArLog.error("ASUSDeviceIDHelper", "getID", exception);
				}
				Intent intent = new Intent();
				intent.setAction("com.asus.msa.action.ACCESS_DID");
				intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));

				// If binding fails, the method returns without calling the callback.
				if (context1.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
					try {
						// Waits with no timeout until the connection delivers the binder.
						IBinder binder = (IBinder) linkedblockingqueue.take();
						String oaid;
						Parcel data = Parcel.obtain();
						Parcel reply = Parcel.obtain();

						try {
							data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
							// The first transaction returns the id string; if it fails, the id
							// becomes the placeholder text and the second query still runs.
							binder.transact(0x3, data, reply, 0);
							reply.readException();
							oaid = reply.readString();
						} catch (Throwable throwable) {
							ArLog.error("ASUSIDInterface", "getID", throwable);
							oaid = "get oaid failed";
						} finally {
							data.recycle();
							reply.recycle();
						}
						Parcel data1 = Parcel.obtain();
						Parcel reply1 = Parcel.obtain();
						// A non-zero int reply means true; any failure gives false.
						boolean flag = true;
						try {
							data1.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
							binder.transact(1, data1, reply1, 0);
							reply1.readException();
							flag = reply1.readInt() != 0;
						} catch (Exception ex) {
							flag = false;
						} finally {
							reply1.recycle();
							data1.recycle();
						}
						// A non-null callback must be an OaidHelper, or the cast throws.
						if (deviceidcallback != null) {
							((OaidHelper) deviceidcallback).onOaidResult(oaid, flag);
						}

					} catch (Exception ex) {
						ArLog.error("ASUSDeviceIDHelper", "getID", ex);
					} finally {
						// Unbinding in finally releases the connection on both success and
						// failure; it only runs after a successful bind.
						context1.unbindService(serviceConnection);
					}
				}
				return;

			default:
				try {
					PackageManager pm = context1.getPackageManager();
					pm.getPackageInfo("com.huawei.hwid", 0);
				} catch (Exception exception3) {

					ArLog.error("HWDeviceIDHelper", "getID", exception3);
				}
				Intent intent2 = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
				intent2.setPackage("com.huawei.hwid");
				// The flag passed to the callback comes from isHwServiceAvailable, not from a
				// service reply.
				if (!context1.bindService(intent2, serviceConnection, Context.BIND_AUTO_CREATE))
					return;
				try {
					IBinder binder = (IBinder) linkedblockingqueue.take();
					HwOaidClient client = new HwOaidClient(binder, context1);
					String oaid = client.getOaid();
					client.refreshState();
					client.syncStatus();
					boolean available = isHwServiceAvailable();
					if (deviceidcallback != null) {
						((OaidHelper) deviceidcallback).onOaidResult(oaid, available);
					}
				} catch (Exception ex) {
					ArLog.error("HWDeviceIDHelper", "getID", ex);
				} finally {
					context1.unbindService(serviceConnection);
				}
				return;
		}
	}

	/**
	 * True only when the package is installed and at least one service handles the action; any
	 * exception, such as a missing package, gives false.
	 */
	public boolean isHwServiceAvailable()
	{
		boolean empty;
		try
		{
			PackageManager packagemanager = context.getPackageManager();

			packagemanager.getPackageInfo("com.huawei.hwid", 0);
			Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
			intent.setPackage("com.huawei.hwid");
			empty = packagemanager.queryIntentServices(intent, 0).isEmpty();
		}
		catch(Exception exception)
		{
			return false;
		}
		return !empty;
	}

}
