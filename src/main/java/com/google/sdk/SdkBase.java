/*
 * Abstract class with no members, so only subclasses of it can be instantiated.
 */
package com.google.sdk;

public abstract class SdkBase {
}
