/*
 * Empty abstract class with no fields or methods.
 */
package com.google.net2;

public abstract class NetBase {
}
