/*
 * Obtains an OAID and caches it both in a static field and in preferences. The constructor picks a
 * path from the upper-cased manufacturer string. Some paths pass this object as the callback to
 * LocationTask or LenovoDeviceIdClient; others read the value directly and report it through
 * onOaidResult. getOaid serves the cached value and may schedule a background refresh.
 * onOaidResult persists a changed value together with the timestamp that getOaid's refresh check
 * reads.
 */
package com.google.deviceid;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.oaid.OaidListener;

public final class OaidHelper implements DeviceIdCallback {
  /**
   * Shared by all instances. It starts empty so the first getOaid falls back to preferences, and
   * onOaidResult replaces it only with a non-empty value that differs from it.
   */
  public static volatile String cachedOaid = "";
  /**
   * Nothing in this class clears this flag, so while it stays true getOaid skips its refresh
   * check.
   */
  public static volatile boolean oaidFetching;

  public final OaidListener listener;

  public OaidHelper(final OaidListener listener) {
    final Context context = EmptyBytes.getContext();
    this.listener = listener;
    ArLog.info("OaidTool", "OaidTool in.");
    final LocationTask task = new LocationTask(1, this);
    ArLog.info("OAID_TOOL", "getManufacturer ===> " + task.getManufacturer());
    final String upperCase = task.getManufacturer().toUpperCase();
    // Stays null in the branches that hand off to another client, so the closing onOaidResult call
    // gets (null, false).
    String oaid = null;
    if ("ASUS".equals(upperCase)) {
      task.startTask(context, upperCase);

    } else if ("HUAWEI".equals(upperCase)) {
      task.startTask(context, upperCase);

    } else if ("LENOVO".equals(upperCase)) {
      new LenovoDeviceIdClient(context).fetchDeviceId(this);
    } else if ("MOTOROLA".equals(upperCase)) {
      new LenovoDeviceIdClient(context).fetchDeviceId(this);
    } else if ("MEIZU".equals(upperCase)) {
      // The package lookup only logs a failure; the provider query below runs either way.
      try {
        context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
      } catch (Exception e) {
        ArLog.error("MeizuDeviceIDHelper", "getID", e);
      }
      // code and expired are read and discarded.
      final Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
      final ContentResolver contentResolver = context.getContentResolver();
      try {
        // Asks the provider for the oaid key. The first row's value column, when present, becomes
        // the result.
        final Cursor cursor = contentResolver.query(uri, null, null, new String[] {"oaid"}, null);
        String string = null;
        if (cursor == null || cursor.isClosed()) {
          ArLog.info("MEIZU :", "oaid null");
        } else {
          cursor.moveToFirst();
          int columnIndex = cursor.getColumnIndex("value");
          if (columnIndex >= 0) {
            string = cursor.getString(columnIndex);
          }
          int columnIndex2 = cursor.getColumnIndex("code");
          if (columnIndex2 > 0) {
            cursor.getInt(columnIndex2);
          }
          int columnIndex3 = cursor.getColumnIndex("expired");
          if (columnIndex3 > 0) {
            cursor.getLong(columnIndex3);
          }
        }
        // The identifier counts as valid only if the provider authority resolves. Otherwise
        // onOaidResult discards the string read above.
        boolean supported = false;

        try {
          final PackageManager packageManager = context.getPackageManager();
          if (packageManager != null) {
            if (packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null) {
              supported = true;
            }
          }
        } catch (Exception e2) {
          ArLog.error("MeizuDeviceIDHelper", "isMeizuSupport", e2);
          supported = false;
        }
        onOaidResult(string, supported);
        cursor.close();
      } catch (Throwable th) {
        ArLog.error("MeizuDeviceIDHelper", "getID", th);
      }
    } else if ("NUBIA".equals(upperCase)) {
      oaid = new VendorOaidClient(context, 1).queryOaid();
    } else if ("OPPO".equals(upperCase)) {
      task.startTask(context, upperCase);
    } else if ("SAMSUNG".equals(upperCase)) {
      onOaidResult(null, false);
    } else if ("VIVO".equals(upperCase)) {
      oaid = new VendorOaidClient(context, 2).queryOaid();
    } else if ("XIAOMI".equals(upperCase)) {
      oaid = new DeviceIdHelper(context, 4).readOaid();
    } else if ("BLACKSHARK".equals(upperCase)) {
      oaid = new DeviceIdHelper(context, 4).readOaid();
    } else if ("ONEPLUS".equals(upperCase)) {
      task.startTask(context, upperCase);
    } else if ("ZTE".equals(upperCase)) {
      task.startTask(context, upperCase);
    } else if ("FREEMEOS".equals(upperCase)) {
      task.startTask(context, upperCase);
    } else {
      // For an unmatched manufacturer, system properties decide. A ro.build.freeme.label equal to
      // the earlier branch's label, ignoring case, or a ro.ssui.product that is non-empty and not
      // "unknown", still routes to LocationTask.
      boolean matched;
      String prop;
      prop = task.getSystemProperty("ro.build.freeme.label");
      if (TextUtils.isEmpty(prop) || !prop.equalsIgnoreCase("FREEMEOS")) {
        matched = false;
      } else {
        matched = true;
      }
      if (matched) {
        task.startTask(context, upperCase);
      } else if ("SSUI".equals(upperCase)) {
        task.startTask(context, upperCase);
      } else {
        prop = task.getSystemProperty("ro.ssui.product");
        if (TextUtils.isEmpty(prop) || prop.equalsIgnoreCase("unknown")) {
          matched = false;
        } else {
          matched = true;
        }
        if (matched) {
          task.startTask(context, upperCase);
        }
      }
    }
    // Direct-read branches end here; a non-null oaid is treated as valid.
    onOaidResult(oaid, oaid != null);
  }

  /**
   * Class-synchronized so that two callers can't both pass the oaidFetching check. A refresh is
   * scheduled only when all of these hold: fetching is allowed (there is no context, or the host
   * package differs from the excluded one), oaidFetching was false, TraceIds.embedded is false,
   * and the saved time is at least 432000000 ms from now. Example: a saved time of 0 and a current
   * time of 1,000,000,000 pass the check, so OaidFetchTask runs.
   */
  public static synchronized String getOaid() {
    String current = cachedOaid;
    if (TextUtils.isEmpty(current)) {
      cachedOaid = Prefs.getString(Prefs.defaultPrefs(), "loc_id_oaid");
    }
    boolean fetchAllowed = false;
    if (EmptyBytes.getContext() != null) {
      boolean embeddedFlag = TraceIds.embedded;
      if ("com.tencent.map".equals(EmptyBytes.getContext().getPackageName())) {
        fetchAllowed = false;
      } else {
        fetchAllowed = true;
      }
    } else {
      fetchAllowed = true;
    }
    String result;
    if (!oaidFetching && fetchAllowed) {
      oaidFetching = true;
      final OaidRequest request = new OaidRequest(0);
      final OaidFetchTask fetchTask = new OaidFetchTask(request, 0);
      final long currentTimeMillis = System.currentTimeMillis();
      // A missing timestamp defaults to 0, so a device with no saved time is due at once.
      final long longValue = ((Long) Prefs.get(Prefs.defaultPrefs(), "loc_id_oaid_time", Long.valueOf(0))).longValue();
      boolean embeddedSnapshot = TraceIds.embedded;
      boolean due = false;
      boolean blocked;
      synchronized (TraceIds.class) {
        blocked = TraceIds.embedded;
      }
      if (!blocked) {
        // refetch at most every five days
        if (Math.abs(currentTimeMillis - longValue) >= 432000000) {
          due = true;
        }
        if (due) {
          TaskScheduler.execute(fetchTask);
        }
      }
    }
    result = cachedOaid;
    boolean embeddedAfter = TraceIds.embedded;
    // The fallback string is returned but not cached, so a later call tries preferences again.
    if (TextUtils.isEmpty(result)) {
      return "0123456789ABCDEF";
    } else {
      return result;
    }
  }

  /**
   * z decides whether oaid counts at all; when z is false the value is treated as null. A
   * non-empty value that differs from the cache is written to loc_id_oaid, and the current time to
   * loc_id_oaid_time, before the static cache is updated. Nothing is stored when listener is null.
   */
  public final void onOaidResult(final String oaid, final boolean z) {
    ArLog.info("OaidTool", "OnIdsAvalid====> " + oaid);
    if (this.listener != null) {
      final String validOaid = z ? oaid : null;

      if (!ArLog.isEmpty(validOaid)) {
        if (!cachedOaid.equals(validOaid)) {
          final long currentTimeMillis = System.currentTimeMillis();
          final StringBuilder sb = new StringBuilder();
          sb.append("update oaid,");
          sb.append(cachedOaid);
          sb.append(",");
          sb.append(validOaid);
          sb.append(",");
          sb.append(currentTimeMillis);
          ArLog.record("LOG", sb.toString());
          Prefs.putString(Prefs.defaultPrefs(), "loc_id_oaid", validOaid);
          Prefs.putLong(Prefs.defaultPrefs(), "loc_id_oaid_time", currentTimeMillis);
          cachedOaid = validOaid;
        }
        ArLog.info("OaidTool", "getOaid, " + cachedOaid + ", " + validOaid);
      }
    } else {
      ArLog.warn("OaidTool", "OnIdsAvalid====> listener null");
    }
  }
}
