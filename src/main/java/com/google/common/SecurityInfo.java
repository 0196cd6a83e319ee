/*
 * Immutable holder for five identifiers. Its toString builds a comma-separated record of a
 * yyyyMMddHHmmssSSS timestamp, clientId, tid and a fixed SDK label, followed by the device, user
 * and session tokens in that order.
 */
package com.google.common;

import com.google.sysinfo.SystemInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SecurityInfo {
   public final String clientId;
   public final String deviceToken;
   public final String sessionToken;
   public final String tid;
   public final String userToken;

   public SecurityInfo(String clientId, String tid, String deviceToken, String userToken, String sessionToken) {
      this.clientId = clientId;
      this.tid = tid;
      this.deviceToken = deviceToken;
      this.userToken = userToken;
      this.sessionToken = sessionToken;
   }

   // Comma-separated record; each token is cut to its first 20 characters.
   @Override
   public final String toString() {
      // A new formatter is built on every call, so the timestamp uses the current default locale
      // and time zone.
      DateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
      String timestamp = format.format(Calendar.getInstance().getTime());
      StringBuffer header = (new StringBuffer(timestamp)).append("," + this.clientId).append("," + this.tid)
            .append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202311031119");
      String deviceToken = this.deviceToken;
      String deviceField;
      // Only tokens of 20 or more characters are cut. A 32-character token keeps its first 20, a
      // 10-character token stays whole, and a null value that reaches the else branch prints as
      // null.
      if(!SystemInfo.isBlank(deviceToken) && deviceToken.length() >= 20) {
         deviceField = "," + deviceToken.substring(0, 20);
      } else {
         deviceField = "," + deviceToken;
      }

      String userToken = this.userToken;
      StringBuffer withDevice = header.append(deviceField);
      String userField;
      if(!SystemInfo.isBlank(userToken) && userToken.length() >= 20) {
         userField = "," + userToken.substring(0, 20);
      } else {
         userField = "," + userToken;
      }

      String sessionToken = this.sessionToken;
      StringBuffer withUser = withDevice.append(userField);
      String sessionField;
      if(!SystemInfo.isBlank(sessionToken) && sessionToken.length() >= 20) {
         sessionField = "," + sessionToken.substring(0, 20);
      } else {
         sessionField = "," + sessionToken;
      }

      return withUser.append(sessionField).toString();
   }
}
