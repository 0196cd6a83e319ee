package com.google.deviceid;

/**
 * The location SDK's controller that its providers report to; here only a type they are started with.
 */
public final class LocationController {
}
