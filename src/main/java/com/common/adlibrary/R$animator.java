/*
 * Holds no animator resources; it declares only a public no-argument constructor.
 */
package com.common.adlibrary;

public final class R$animator {
  public R$animator() {
  }
}
