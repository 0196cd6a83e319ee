package com.google.apollo;

/**
 * Declares no members, so implementing it adds a type but no behavior.
 */
public interface MarkerInterface {
}
