/*
 * Interface with no members, so implementing it adds no behaviour.
 */
package com.google.payment;

public interface PaymentMarker {
}
