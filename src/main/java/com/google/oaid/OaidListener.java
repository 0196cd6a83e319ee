package com.google.oaid;

/**
 * Listener handed to the location SDK's OaidHelper; OaidHelper only checks that one is present
 * before it stores a new id.
 */
public interface OaidListener {
}
