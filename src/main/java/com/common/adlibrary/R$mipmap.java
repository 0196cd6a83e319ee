/*
 * Holds no mipmap resources; it declares only a public no-argument constructor.
 */
package com.common.adlibrary;

public final class R$mipmap {
  public R$mipmap() {
  }
}
