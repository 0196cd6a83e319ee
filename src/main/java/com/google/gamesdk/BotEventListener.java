package com.google.gamesdk;

import com.qiyukf.unicorn.api.OnBotEventListener;

/**
 * Robot-event listener that GameCore.initQiyu puts in the Qiyu options. The app handles no robot
 * event itself.
 */
public final class BotEventListener implements OnBotEventListener {
}
