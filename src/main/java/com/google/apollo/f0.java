package com.google.apollo;

/**
 * Told, on the callback handler, that the stored Apollo config has been replaced
 * (com.google.s.a_2 kind 17).
 */
public interface f0 {
    void a();
}
