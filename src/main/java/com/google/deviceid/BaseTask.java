package com.google.deviceid;

/**
 * Common type of the location SDK's background jobs handed to TaskScheduler.
 */
public abstract class BaseTask implements Runnable {
}
