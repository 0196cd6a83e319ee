/*
 * Reads bid, floor and type from a JSON config; a missing bid is null, floor defaults to "1000"
 * and type to -1.
 */
package com.google.deviceid;

import org.json.JSONObject;

public final class BidConfig {

  public final String bid;

  public final String floor;

  public final int adType;

  public BidConfig(JSONObject adConfig) {
    this.bid = adConfig.optString("bid", null);
    this.floor = adConfig.optString("floor", "1000");
    this.adType = adConfig.optInt("type", -1);
  }

}
