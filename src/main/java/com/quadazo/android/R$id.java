package com.quadazo.android;

/**
 * No ids here; SplashActivity reads splash_image from com.pellavia.hunter.R.id.
 */
public final class R$id {}
