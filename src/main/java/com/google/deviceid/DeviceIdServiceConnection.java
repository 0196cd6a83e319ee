/*
 * One ServiceConnection type that, based on its type code, hands a newly bound service's binder to
 * the object that asked for it. Types 0 and 1 put the binder into OaidServiceHelper's one-slot
 * queue, which releases the thread blocked in requestDeviceId. Type 2 wraps it in MsaIdBinderProxy
 * on its client. Types 3 and 4 store a local interface or a proxy in DeviceIdHelper.helper, which
 * is cleared again on disconnect. Any other type expects helper to already be a
 * LinkedBlockingQueue.
 */
package com.google.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.openid.IOpenId;
import com.google.openid.OpenIdProxy;
import com.google.openid.OpenIdStub;

import java.util.concurrent.LinkedBlockingQueue;

public final class DeviceIdServiceConnection implements ServiceConnection {
	public final int type;
	public final Object target;

	/**
	 * target must be the class that the branch for type casts to, or onServiceConnected throws
	 * ClassCastException.
	 */
	public DeviceIdServiceConnection(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		Object obj = null;
		switch (type) {
		case 0:
			// The queue holds one binder, so put blocks while an earlier one has not been taken;
			// an interrupt is caught and logged.
			try {
				((OaidServiceHelper) target).binderQueue.put(ibinder);
			} catch (Exception exception) {
				ArLog.error("ASUSDeviceIDHelper", "onServiceConnected", exception);
			}
			return;

		case 1:
			try {
				((OaidServiceHelper) target).binderQueue.put(ibinder);
			} catch (Exception exception1) {
				ArLog.error("HWDeviceIDHelper", "onServiceConnected", exception1);
			}
			return;

		case 2:
			LenovoDeviceIdClient currentLenovoDeviceIdClient2 = (LenovoDeviceIdClient) target;
			currentLenovoDeviceIdClient2.holder = new MsaIdBinderProxy(ibinder, 1);
			return;

		case 3: {
			DeviceIdHelper currentHeytapDeviceIdHelper1 = (DeviceIdHelper) target;
			// Reading the static field initializes the stub class.
			int marker = OpenIdStub.INITIAL_VALUE;
			// A null binder leaves helper null. queryLocalInterface returns an object only when
			// the service runs in this process; otherwise calls go through a proxy over the
			// binder.
			if (ibinder != null) {
				IInterface iinterface = ibinder.queryLocalInterface("com.heytap.openid.IOpenID");
				if (iinterface != null && iinterface instanceof IOpenId) {
					obj = (IOpenId) iinterface;
				} else {
					obj = new OpenIdProxy(ibinder);
				}
			}
			currentHeytapDeviceIdHelper1.helper = obj;
			return;
		}

		case 4: {
			DeviceIdHelper currentHeytapDeviceIdHelper = (DeviceIdHelper) target;
			// Reading the static field initializes the stub class.
			int marker = OpenIdStub.INITIAL_VALUE;
			if (ibinder != null) {
				IInterface iinterface2 = ibinder.queryLocalInterface("com.heytap.openid.IOpenID");
				if (iinterface2 != null && iinterface2 instanceof MsaIdInterface) {
					obj = (MsaIdInterface) iinterface2;
				} else {
					obj = new OpenIdProxy(ibinder);
				}
			}
			currentHeytapDeviceIdHelper.helper = obj;
			return;
		}

		default:
			// Only the queue-based default type is not cleared in onServiceDisconnected.
			try {
				((LinkedBlockingQueue) ((DeviceIdHelper) target).helper).put(ibinder);
			} catch (Exception exception2) {
				ArLog.error("ZTEDeviceIDHelper", "onServiceConnected", exception2);
			}
			return;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentname)
	{
		switch(type)
		{
			default:
				return;

			case 3:
				((DeviceIdHelper) target).helper = null;
				return;

			case 4:
				((DeviceIdHelper) target).helper = null;
				return;
		}
	}
}
