/*
 * Collects context about the host app and SDK products and turns crash reports from a
 * subclass-specific source into events sent through the SDKReport component. Setters and scene
 * calls fill shared fields that every later report copies: keys, versions, user and device IDs,
 * product maps and the sorted scene set. reportCrash first lets each registered CrashHandler save
 * the CrashInfo. Then, if ModuleKeywords.reportEnabled is set, it guesses the crashing module by
 * keyword search, builds one flat parameter map and sends it. Scene events go out at creation, on
 * entering a scene, on setting the device ID and once after a hook succeeds. Nothing can be sent
 * until onCreated or onBizContextChange supplies an SDKContext.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.apollo.ReportIdentity;
import com.tencent.gaya.foundation.api.comps.monitor.CrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.NaiveEventData;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseCrashMonitor
  extends StatelessComponent
  implements SDKCrashMonitor
{
  protected static final boolean debug = false;
  protected static final String logTag = "CrashMonitor";
  /**
   * Taken when this class is loaded, not when the OS process starts. Crash duration is measured
   * from it, and all instances share it.
   */
  private static final long processStartTime = System.currentTimeMillis();
  /**
   * Static, so the once-per-process rule for fatal crashes spans every monitor instance and every
   * source.
   */
  private static volatile boolean crashReported;
  private static final String sessionUuid;
  
  static
  {
    crashReported = false;
    // One random ID per loaded class, sent with every scene and crash report so that events of one
    // run can be grouped.
    sessionUuid = UUID.randomUUID().toString();
  }
  
  protected Context appContext;
  protected String deviceId = "";
  protected String deviceModel = "";
  /**
   * Sorted by key, so the ext section built from it comes out in a stable order.
   */
  protected final TreeMap<String, String> extraData = new TreeMap();
  /**
   * Copy-on-write, so handlers can register or unregister while reportCrash iterates without a
   * ConcurrentModificationException.
   */
  protected final List<CrashHandler> crashHandlers = new CopyOnWriteArrayList();
  private boolean hookSuccessReported = false;
  protected String mapKey = "";
  protected String mapVersion = "";
  protected String naviKey = "";
  protected String naviVersion = "";
  protected String packageName = "";
  /**
   * The product maps keep every product's value for the ext string. Only the "map" and "navi"
   * entries are also copied to the dedicated fields.
   */
  private final TreeMap<String, String> productKeys = new TreeMap();
  private final TreeMap<String, String> productUserIds = new TreeMap();
  private final TreeMap<String, String> productVersions = new TreeMap();
  protected SDKContext sdkContext;
  /**
   * Guarded by its own monitor. Its sorted order decides how scenes are joined in a crash report.
   */
  private final TreeSet<String> userScenes = new TreeSet();
  protected String userId = "";
  
  /**
   * Debug-logs a fixed subset of the report's params, one line each, with both keys masked.
   * process, tag and raw_tag are not printed, and a missing param prints as "null".
   */
  private static void logReportData(ReportData data)
  {
    Log.d("CrashMonitor", "------ [crash-statistics start] ------>");
    Map<String, String> map = data.params();
    StringBuilder line = new StringBuilder("source: ");
    Log.d("CrashMonitor", line.append(map.get("source")).toString()); line = new StringBuilder("package_name: ");
    Log.d("CrashMonitor", line.append(map.get("package_name")).toString()); line = new StringBuilder("thread: ");
    Log.d("CrashMonitor", line.append(map.get("thread")).toString()); line = new StringBuilder("message: ");
    Log.d("CrashMonitor", line.append(map.get("message")).toString()); line = new StringBuilder("crash_address: ");
    Log.d("CrashMonitor", line.append(map.get("crash_address")).toString()); line = new StringBuilder("extra_message: ");
    Log.d("CrashMonitor", line.append(map.get("extra_message")).toString()); line = new StringBuilder("crash_category: ");
    Log.d("CrashMonitor", line.append(map.get("crash_category")).toString()); line = new StringBuilder("crash_type: ");
    Log.d("CrashMonitor", line.append(map.get("crash_type")).toString()); line = new StringBuilder("crash_sub_type: ");
    Log.d("CrashMonitor", line.append(map.get("crash_sub_type")).toString()); line = new StringBuilder("module: ");
    Log.d("CrashMonitor", line.append(map.get("module")).toString()); line = new StringBuilder("scene: ");
    Log.d("CrashMonitor", line.append(map.get("scene")).toString()); line = new StringBuilder("duration: ");
    Log.d("CrashMonitor", line.append(map.get("duration")).toString()); line = new StringBuilder("crash_time: ");
    Log.d("CrashMonitor", line.append(map.get("crash_time")).toString()); line = new StringBuilder("crash_uuid: ");
    Log.d("CrashMonitor", line.append(map.get("crash_uuid")).toString()); line = new StringBuilder("user_id: ");
    Log.d("CrashMonitor", line.append(map.get("user_id")).toString()); line = new StringBuilder("device_id: ");
    Log.d("CrashMonitor", line.append(map.get("device_id")).toString()); line = new StringBuilder("map_key: ");
    Log.d("CrashMonitor", line.append(maskKey(map.get("map_key"))).toString()); line = new StringBuilder("nav_key: ");
    Log.d("CrashMonitor", line.append(maskKey(map.get("nav_key"))).toString()); line = new StringBuilder("map_version: ");
    Log.d("CrashMonitor", line.append(map.get("map_version")).toString()); line = new StringBuilder("nav_version: ");
    Log.d("CrashMonitor", line.append(map.get("nav_version")).toString()); line = new StringBuilder("ext: ");
    Log.d("CrashMonitor", line.append(map.get("ext")).toString()); line = new StringBuilder("session_uuid: ");
    Log.d("CrashMonitor", line.append(map.get("session_uuid")).toString()); line = new StringBuilder("os_version: ");
    Log.d("CrashMonitor", line.append(map.get("os_version")).toString());
    Log.d("CrashMonitor", "---------------------------------------");
    Log.d("CrashMonitor", "stack_trace: ");
    Log.d("CrashMonitor", map.get("stack_trace"));
    Log.d("CrashMonitor", "------- [crash-statistics end] ------->");
  }
  
  // Hides product keys in log output
  private static String maskKey(String key)
  {
    // Empty or null keys pass through unchanged so their absence stays visible. Any other key
    // prints as three asterisks.
    return TextUtils.isEmpty(key) ? key : "***";
  }
  
  /**
   * The body runs at most once per instance. The flag is set before reporting, so a failed send is
   * not retried.
   */
  public final void reportHookSuccess(String source)
  {
    if (this.hookSuccessReported) {
      return;
    }
    this.hookSuccessReported = true;
    // A fixed suffix is appended to source, so each source gets its own scene name.
    reportUserScene(source + "_bugly_hook_success");
    // The event carries getSourceName(), not the source argument.
    NaiveEventData data = NaiveEventData.crashEventBuilder("crash_monit", "com").withParam("source", getSourceName()).build();
    try
    {
      // Without an SDKContext from onCreated or onBizContextChange this call throws, and the
      // exception is only printed.
      this.sdkContext.getComponent(SDKReport.class).report(data);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  // Finds the module of a crash from its message, address or stack; a generic "tencent" match is only kept as a fallback
  private static ReportIdentity resolveModule(CrashInfo info)
  {
    // The search runs over the message, then the crash address, then each stack line from top to
    // bottom. The blank starting value means no generic match is held yet.
    ReportIdentity fallback = new ReportIdentity("", "");
    ReportIdentity messageMatch = matchModule(info.message());
    if (!messageMatch.isBlank())
    {
      if (!messageMatch.secondaryValue.equals("tencent") || !fallback.isBlank())
      {
        if (!TextUtils.isEmpty(fallback.originalValue)) {
          messageMatch.originalValue = fallback.originalValue;
        }
        return messageMatch;
      }
      fallback = messageMatch;
    }
    ReportIdentity addressMatch = matchModule(info.crashAddress());
    if (!addressMatch.isBlank())
    {
      if (!addressMatch.secondaryValue.equals("tencent") || !fallback.isBlank())
      {
        if (!TextUtils.isEmpty(fallback.originalValue)) {
          addressMatch.originalValue = fallback.originalValue;
        }
        return addressMatch;
      }
      fallback = addressMatch;
    }
    String stack = info.crashStack();
    if (!com.tencent.gaya.framework.tools.TextUtils.isEmpty(stack))
    {
      // Lines are tested one at a time, so a keyword split across a line break is not found.
      String[] stackLines = stack.split("\n");
      for (String stackLine : stackLines)
      {
        ReportIdentity lineMatch = matchModule(stackLine);
        if (!lineMatch.isBlank())
        {
          if (!lineMatch.secondaryValue.equals("tencent") || !fallback.isBlank())
          {
            if (!TextUtils.isEmpty(fallback.originalValue)) {
              lineMatch.originalValue = fallback.originalValue;
            }
            return lineMatch;
          }
          fallback = lineMatch;
        }
      }
    }
    // Nothing matched anywhere, so the crash is labelled other/other.
    if (fallback.isBlank()) {
      return new ReportIdentity("other", "other");
    }
    return fallback;
  }
  
  public static void noOp() {}
  
  /**
   * Sends a user_scene event with a snapshot of the current IDs, keys and versions; fields set
   * later are not in it. So global_init, sent from onCreated, carries only what was set before
   * creation. Nothing is logged or sent when ModuleKeywords.reportEnabled is false.
   */
  private void reportUserScene(String sceneName)
  {
    if (!ModuleKeywords.reportEnabled) {
      return;
    }
    ReportData data = (ReportData) ReportData.Companion.newBuilder().type(ReportData.Type.Event).code("user_scene")
        .params("scene_name", sceneName).params("user_id", this.userId).params("device_id", this.deviceId)
        .params("map_key", this.mapKey).params("nav_key", this.naviKey).params("map_version", this.mapVersion)
        .params("nav_version", this.naviVersion).params("session_uuid", sessionUuid).build();
    Log.d("CrashMonitor", "------ [reportUserScene start] ------>");
    Log.d("CrashMonitor", "scene_name: " + sceneName);
    Log.d("CrashMonitor", "------- [reportUserScene end] ------->");
    try
    {
      // Send failures are printed and swallowed, so a scene event can be lost without notice.
      this.sdkContext.getComponent(SDKReport.class).report(data);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Groups are tried in a fixed order, and the first group with any keyword contained in the text
   * wins. So a line holding both a tts and a map keyword is labelled tts. Matching is a
   * case-sensitive substring test, and empty text or no hit gives a blank identity.
   */
  private static ReportIdentity matchModule(String text)
  {
    if (com.tencent.gaya.framework.tools.TextUtils.isEmpty(text)) {
      return new ReportIdentity("", "");
    }
    for (String keyword : ModuleKeywords.ttsKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("tts", keyword);
      }
    }
    for (String keyword : ModuleKeywords.trackKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("track", keyword);
      }
    }
    for (String keyword : ModuleKeywords.lsKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("ls", keyword);
      }
    }
    for (String keyword : ModuleKeywords.navKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("nav", keyword);
      }
    }
    for (String keyword : ModuleKeywords.locKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("loc", keyword);
      }
    }
    for (String keyword : ModuleKeywords.mapKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("map", keyword);
      }
    }
    for (String keyword : ModuleKeywords.baseKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("base", keyword);
      }
    }
    for (String keyword : ModuleKeywords.tencentKeywords) {
      if (text.contains(keyword)) {
        return new ReportIdentity("tencent", keyword);
      }
    }
    return new ReportIdentity("", "");
  }
  
  /**
   * Name of the subclass's crash source, sent in the hook-success event.
   */
  public abstract String getSourceName();
  
  /**
   * Handlers run first, even when reporting is off, on the caller's thread and in registration
   * order. A handler that throws stops the remaining handlers and the report.
   */
  public final void reportCrash(CrashInfo info, String source)
  {
    this.crashHandlers.size();
    for (CrashHandler handler : this.crashHandlers)
    {
      Objects.toString(handler);
      handler.onCrashSaving(info);
    }
    if (!ModuleKeywords.reportEnabled) {
      return;
    }
    // crashTime and crashUUID are read once here because implementations such as CrashInfoImpl
    // return a new value on each call.
    long crashTime = info.crashTime();
    String crashUuid = info.crashUUID();
    long startTime = processStartTime;
    long duration;
    // A crash time earlier than processStartTime gives -1 rather than a negative duration.
    // Example: loaded at 1000 and crashed at 4500 gives 3500.
    if (crashTime - startTime < 0L) {
      duration = -1L;
    } else {
      duration = crashTime - startTime;
    }
    StringBuilder sceneBuilder = new StringBuilder();
    // Locked because enterUserScene and exitUserScene change the set. Iteration follows sorted
    // order.
    synchronized (this.userScenes)
    {
      for (String scene : this.userScenes)
      {
        sceneBuilder.append("_");
        sceneBuilder.append(scene);
      }
    }
    String ext = "";
    String scenes;
    // Drops the leading underscore. Example: scenes {"nav", "global_init"} give "global_init_nav".
    if (sceneBuilder.length() > 0) {
      scenes = sceneBuilder.substring(1);
    } else {
      scenes = "";
    }
    // Stays other/other if module resolution throws.
    ReportIdentity identity = new ReportIdentity("other", "other");
    try
    {
      identity = resolveModule(info);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // ext has four sections: keys, versions, user IDs, then extra data. Each entry is written as
      // "k:v;", and each section except the last is followed by "::". Example: key map=K and
      // version map=1.0 with nothing else give "map:K;::map:1.0;::::". If building throws, ext
      // stays empty.
      StringBuilder extBuilder = new StringBuilder();
      for (Map.Entry<String, String> entry : this.productKeys.entrySet())
      {
        extBuilder.append(entry.getKey());
        extBuilder.append(":");
        extBuilder.append(entry.getValue());
        extBuilder.append(";");
      }
      extBuilder.append("::");
      for (Map.Entry<String, String> entry : this.productVersions.entrySet())
      {
        extBuilder.append(entry.getKey());
        extBuilder.append(":");
        extBuilder.append(entry.getValue());
        extBuilder.append(";");
      }
      extBuilder.append("::");
      for (Map.Entry<String, String> entry : this.productUserIds.entrySet())
      {
        extBuilder.append(entry.getKey());
        extBuilder.append(":");
        extBuilder.append(entry.getValue());
        extBuilder.append(";");
      }
      extBuilder.append("::");
      for (Map.Entry<String, String> entry : this.extraData.entrySet())
      {
        extBuilder.append(entry.getKey());
        extBuilder.append(":");
        extBuilder.append(entry.getValue());
        extBuilder.append(";");
      }
      ext = extBuilder.toString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Newlines in the stack become ";;" so the trace fits in one param value. data is the full
      // report, carrying IDs, keys, versions, session and OS level.
      ReportData data = (ReportData) ReportData.Companion.newBuilder().type(ReportData.Type.Event)
          .code("crash_report").params("source", source).params("package_name", this.packageName)
          .params("process", info.processName()).params("thread", info.threadName())
          .params("message", info.message()).params("crash_address", info.crashAddress())
          .params("stack_trace", info.crashStack().replace("\n", ";;"))
          .params("extra_message", info.extraMessage()).params("crash_category", info.crashCategory())
          .params("crash_type", info.crashType()).params("crash_sub_type", info.crashSubType())
          .params("module", identity.secondaryValue).params("tag", identity.primaryValue).params("raw_tag", identity.originalValue)
          .params("scene", scenes).params("duration", String.valueOf(duration))
          .params("crash_time", "" + crashTime).params("crash_uuid", crashUuid)
          .params("user_id", this.userId).params("device_id", this.deviceId).params("map_key", this.mapKey)
          .params("nav_key", this.naviKey).params("map_version", this.mapVersion)
          .params("nav_version", this.naviVersion).params("ext", ext).params("session_uuid", sessionUuid)
          .params("os_version", "" + Build.VERSION.SDK_INT).build();
      // Same crash fields as data, but without user and device IDs, keys, versions, session_uuid
      // and os_version.
      NaiveEventData eventData = NaiveEventData.crashEventBuilder("crash_report", "com").withData("source", source)
          .withData("package_name", this.packageName).withData("process", info.processName())
          .withData("thread", info.threadName()).withData("message", info.message())
          .withData("crash_address", info.crashAddress())
          .withData("stack_trace", info.crashStack().replace("\n", ";;"))
          .withData("extra_message", info.extraMessage()).withData("crash_category", info.crashCategory())
          .withData("crash_type", info.crashType()).withData("crash_sub_type", info.crashSubType())
          .withData("module", identity.secondaryValue).withData("tag", identity.primaryValue).withData("raw_tag", identity.originalValue)
          .withData("scene", scenes).withData("duration", String.valueOf(duration))
          .withData("crash_time", "" + crashTime).withData("crash_uuid", crashUuid)
          .withData("ext", ext).build();
      // Fatal crashes are only reported once per process
      if (info.crashCategory().equalsIgnoreCase("crash"))
      {
        // Only the first fatal crash sends both objects. The flag is set even when this crash was
        // skipped, and fatal crashes never fall through to the single-report path below.
        if (!crashReported)
        {
          logReportData(data);
          SDKReport report = this.sdkContext.getComponent(SDKReport.class);
          report.report(eventData);
          report.report(data);
        }
        crashReported = true;
        return;
      }
      // Other categories, such as caught_exception or anr, send only data, and do so every time.
      logReportData(data);
      this.sdkContext.getComponent(SDKReport.class).report(data);
    }
    catch (Exception e)
    {
      // A failure anywhere in building or sending is printed, and the report is dropped.
      e.printStackTrace();
    }
  }
  
  /**
   * Adding a scene already in the set leaves it unchanged but still sends another user_scene
   * event.
   */
  @Override
  public void enterUserScene(String scene)
  {
    synchronized (this.userScenes)
    {
      this.userScenes.add(scene);
    }
    reportUserScene(scene);
  }
  
  /**
   * Only removes the scene and sends no event. Removing a scene that is absent does nothing.
   */
  @Override
  public void exitUserScene(String scene)
  {
    synchronized (this.userScenes)
    {
      this.userScenes.remove(scene);
    }
  }
  
  /**
   * A null context leaves the previous SDKContext and appContext in place.
   */
  @Override
  public void onBizContextChange(SDKContext context)
  {
    super.onBizContextChange(context);
    if (context != null)
    {
      this.sdkContext = context;
      this.appContext = context.getContext();
    }
  }
  
  /**
   * packageName is read only here, so it stays empty if no Android context exists at creation.
   * global_init is sent after the context is stored so that it can reach SDKReport.
   */
  @Override
  public void onCreated(SDKContext context)
  {
    super.onCreated(context);
    if (context != null)
    {
      this.sdkContext = context;
      this.appContext = context.getContext();
    }
    Context currentContext = this.appContext;
    if (currentContext != null) {
      this.packageName = currentContext.getPackageName();
    }
    reportUserScene("global_init");
  }
  
  /**
   * A repeated key overwrites the old value. Entries are never removed, and they end up in the
   * last ext section.
   */
  @Override
  public void putExtraData(String key, String value)
  {
    this.extraData.put(key, value);
  }
  
  /**
   * Duplicates are not filtered, so registering twice calls the handler twice per crash, and one
   * unregister removes only one copy.
   */
  @Override
  public void registerCrashHandler(CrashHandler handler)
  {
    this.crashHandlers.add(handler);
  }
  
  /**
   * The scene event sent right after this already includes the new device ID.
   */
  @Override
  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
    reportUserScene("set_device_id");
  }
  
  @Override
  public void setDeviceModel(String deviceModel)
  {
    this.deviceModel = deviceModel;
  }
  
  /**
   * Every product is kept for ext. "map" and "navi" also set mapKey or naviKey, which are masked
   * in logs but sent as they are.
   */
  @Override
  public void setProductKey(String product, String key)
  {
    this.productKeys.put(product, key);
    if ("map".equals(product))
    {
      this.mapKey = key;
      return;
    }
    if ("navi".equals(product)) {
      this.naviKey = key;
    }
  }
  
  /**
   * Only the "navi" user ID becomes the top-level userId.
   */
  @Override
  public void setProductUserId(String product, String userId)
  {
    this.productUserIds.put(product, userId);
    if ("navi".equals(product)) {
      this.userId = userId;
    }
  }
  
  /**
   * Only "map" and "navi" versions reach mapVersion or naviVersion. Others appear only in ext.
   */
  @Override
  public void setProductVersion(String product, String version)
  {
    this.productVersions.put(product, version);
    if ("map".equals(product))
    {
      this.mapVersion = version;
      return;
    }
    if ("navi".equals(product)) {
      this.naviVersion = version;
    }
  }
  
  @Override
  public void unregisterCrashHandler(CrashHandler handler)
  {
    this.crashHandlers.remove(handler);
  }
  
  @Override
  public void updateUserSceneTag(int tag) {}
  
  /**
   * Non-static, so deviceId() and userId() read the enclosing monitor's fields at call time.
   * Address, process, thread and extra message are always empty here.
   */
  public final class CrashInfoImpl
    implements CrashInfo
  {
    private String category = "";
    private String crashType = "";
    private String subType = "";
    private String message = "";
    private String stack = "";
    
    /**
     * kind 0 gives crash/java, 1 gives caught_exception/java, 2 gives crash/native and 4 gives
     * anr/java. Any other kind leaves category and type empty, so reportCrash sends it through the
     * non-fatal path.
     */
    public CrashInfoImpl(int kind, String subType, String message, String stack)
    {
      if (kind != 0)
      {
        if (kind != 1)
        {
          if (kind == 2)
          {
            this.category = "crash";
            this.crashType = "native";
          }
          else if (kind == 4)
          {
            this.category = "anr";
            this.crashType = "java";
          }
        }
        else
        {
          this.category = "caught_exception";
          this.crashType = "java";
        }
      }
      else
      {
        this.category = "crash";
        this.crashType = "java";
      }
      this.subType = subType;
      this.message = message;
      this.stack = stack;
    }
    
    @Override
    public final String crashAddress()
    {
      return "";
    }
    
    @Override
    public final String crashCategory()
    {
      return this.category;
    }
    
    @Override
    public final String crashStack()
    {
      return this.stack;
    }
    
    @Override
    public final String crashSubType()
    {
      return this.subType;
    }
    
    @Override
    public final long crashTime()
    {
      // Returns the current time on each call, not a stored time of the crash.
      return System.currentTimeMillis();
    }
    
    @Override
    public final String crashType()
    {
      return this.crashType;
    }
    
    @Override
    public final String crashUUID()
    {
      // A new random ID on every call.
      return UUID.randomUUID().toString();
    }
    
    @Override
    public final String deviceId()
    {
      return BaseCrashMonitor.this.deviceId;
    }
    
    @Override
    public final String extraMessage()
    {
      return "";
    }
    
    @Override
    public final boolean isNativeCrash()
    {
      // True only for kind 2.
      return this.crashType.equalsIgnoreCase("native");
    }
    
    @Override
    public final String message()
    {
      return this.message;
    }
    
    @Override
    public final int nativeSignalCode()
    {
      return 0;
    }
    
    @Override
    public final String processName()
    {
      return "";
    }
    
    @Override
    public final String threadName()
    {
      return "";
    }
    
    @Override
    public final String userId()
    {
      return BaseCrashMonitor.this.userId;
    }
  }
}
