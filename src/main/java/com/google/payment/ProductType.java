/*
 * Product kinds, each carrying an appId string set by its constructor; appId is not final, so it
 * can be reassigned.
 */
package com.google.payment;

public enum ProductType {
    Invoice("20000920"),
    AccountAuth("20000067"),
    Deduct("60000157");

    public String appId;

     ProductType(String appId) {
        this.appId = appId;
    }
}
