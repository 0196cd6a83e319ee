package com.quadazo.android;

/**
 * Declares no members; SplashActivity takes its resources from com.pellavia.hunter.R.
 */
public final class R$xml {}
