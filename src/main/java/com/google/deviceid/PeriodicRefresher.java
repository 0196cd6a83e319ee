/*
 * Builds a DeviceIdHelper and a refresh task from the app config. When a timestamp is stored, it
 * restores the task's saved string and hex-decoded data. If that timestamp is three or more days
 * old, it schedules a one-shot refresh after the configured delay.
 */
package com.google.deviceid;

import android.content.SharedPreferences;

import java.util.Timer;

public final class PeriodicRefresher {
  public final DeviceIdHelper store;

  public PeriodicRefresher(AppConfig config) {
    this.store = new DeviceIdHelper(config.context, config.type);
    LocationTask task = new LocationTask(3, this);
    TaskConfig taskConfig = new TaskConfig(config.appContext, task);
    taskConfig.enabled = true;
    taskConfig.stringKey = config.stringKey;
    taskConfig.dataKey = config.dataKey;
    taskConfig.timestampKey = config.timestampKey;
    SharedPreferences preferences = Prefs.defaultPrefs();
    String timestampKey = taskConfig.timestampKey;
    long longValue = ((Long) Prefs.get(preferences, timestampKey, 0L)).longValue();
    // A stored timestamp of 0 means nothing was saved, so nothing is restored.
    if (longValue != 0) {
      String storedString = (String) Prefs.get(preferences, taskConfig.stringKey, "");
      String storedData = HexUtil.decode((String) Prefs.get(preferences, taskConfig.dataKey, ""));
      task.onPublicKeyChanged(storedString, storedData);
    }
    // Refresh when the last run is at least three days old.
    long abs = Math.abs(System.currentTimeMillis() - longValue);
    if (abs >= 259200000) {
      Timer timer = new Timer();
      timer.schedule(new RefreshTask(taskConfig, timer), config.timerDelay);
    }
  }

}
