/*
 * Empty marker interface that declares no methods, so implementing it adds no behavior.
 */
package com.google.api;

public interface Tag {
}
