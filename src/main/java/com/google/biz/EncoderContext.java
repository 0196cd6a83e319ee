/*
 * Hands a string result to a waiting thread: it stores the result on the owner's h field, then
 * wakes one thread waiting on the shared lock, logging any notify failure.
 */
package com.google.biz;

import com.google.payment.PaymentMarker;

public final class EncoderContext implements PaymentMarker
{
	public final Object lock;

	public final com.alipay.sdk.m.y.k owner;

	public EncoderContext(com.alipay.sdk.m.y.k owner, Object lock) {

		this.owner = owner;
		this.lock = lock;
	}

	public void deliverResult(String result) {

		this.owner.h = result;
		synchronized (this.lock) {
			try {
				this.lock.notify();
			} catch (Throwable throwable) {
				com.alipay.sdk.m.m.a.a(this.owner.f, "biz", "BSAResultEx",
						throwable);
			}

			return;
		}
	}
}
