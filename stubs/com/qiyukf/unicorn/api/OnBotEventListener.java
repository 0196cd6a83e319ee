// Stand-in for the Qiyu customer-service SDK (not served): the app's listener for robot events,
// set in YSFOptions. The stand-in's consult screen has no robot, so it raises no event.
package com.qiyukf.unicorn.api;

public interface OnBotEventListener {
}
