/*
 * An empty abstract class with no members, for other types to extend.
 */
package com.google.map.core;

public abstract class MapComponent
{
}
