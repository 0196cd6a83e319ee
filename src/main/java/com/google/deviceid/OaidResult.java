package com.google.deviceid;

/**
 * The answer HonorOaidServiceConnection collects from the Honor OAID service, made new on each
 * connection.
 */
public final class OaidResult {
}
