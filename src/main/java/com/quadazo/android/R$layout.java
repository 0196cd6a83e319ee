package com.quadazo.android;

/**
 * No layouts here; SplashActivity inflates activity_splash from com.pellavia.hunter.R.layout.
 */
public final class R$layout {}
