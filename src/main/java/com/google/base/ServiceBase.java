/*
 * Empty abstract base class with no members, so subclasses inherit nothing from it.
 */
package com.google.base;

public abstract class ServiceBase {

}
