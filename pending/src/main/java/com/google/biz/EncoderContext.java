package com.google.biz;

import com.google.ad.CashierUtils;
import com.google.payment.PaymentMarker;

public final class EncoderContext implements PaymentMarker
{
	public final Object lock;

	public final SchemeLauncher owner;

	public EncoderContext(SchemeLauncher owner, Object lock) {

		this.owner = owner;
		this.lock = lock;
	}

	public void deliverResult(String result) {

		// The result is written before notify, so the thread waiting on lock reads it once woken.
		this.owner.result = result;
		synchronized (this.lock) {
			// notify must run while holding lock, or it throws.
			try {
				this.lock.notify();
			} catch (Throwable throwable) {
				CashierUtils.logThrowable(this.owner.bizContext, "biz", "BSAResultEx",
						throwable);
			}

			return;
		}
	}
}
