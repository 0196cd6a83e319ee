// Stand-in for the Qiyu customer-service SDK (not served): options given to Unicorn.config.
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public OnBotEventListener onBotEventListener;
}
