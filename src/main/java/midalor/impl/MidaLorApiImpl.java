/*
 * Connects a host app to a separately installed companion app. It verifies that app by the MD5 of
 * its signing certificate, sends auth, share and route requests to it as explicit VIEW intents,
 * and turns the result intents it sends back into response objects for an event handler.
 * sendRequest runs the install check before every request and picks one of three launch methods by
 * request class. Each launch method packs the host's client id, package name, SHA-1 signature,
 * label and a half-size JPEG icon into the intent. The check, launch, send and handle methods
 * throw IllegalStateException once detach has cleared the context and handler, so detach must be
 * the last call made on an instance.
 */
package midalor.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.graphics.drawable.DrawableKt;

import com.google.midalor.BaseSdkHandler;
import com.google.sysinfo.SystemInfo;
import com.yiqun.midalor.open.MidaLorApi;
import com.yiqun.midalor.open.MidaLorEventHandler;
import com.yiqun.midalor.open.data.BaseReq;
import com.yiqun.midalor.open.data.BaseResp;
import com.yiqun.midalor.open.data.AuthReq;
import com.yiqun.midalor.open.data.AuthResp;
import com.yiqun.midalor.open.data.RouteReq;
import com.yiqun.midalor.open.data.RouteResp;
import com.yiqun.midalor.open.data.ShareReq;
import com.yiqun.midalor.open.data.ShareResp;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class MidaLorApiImpl
  implements MidaLorApi
{
  /**
   * Sent as param_auth_app_client_id in every auth, route and share intent.
   */
  private final String clientId;
  
  private final boolean debugMode;
  
  private final String logTag;
  
  private final int apiVersion;
  
  /**
   * Target package for the signature check, the launcher intent and setPackage on every request
   * intent, so requests are delivered only to that app.
   */
  private String midaLorPackage;
  
  /**
   * Compared against the upper-cased hex MD5 of the installed app's first certificate, so it must
   * hold upper-case hex digits to ever match.
   */
  private String expectedSignature;
  
  /**
   * Cleared by detach; a null context makes isDetached true.
   */
  private Context context;
  
  /**
   * Gets onRequest just before each launch and onResponse when the app is missing; it is cast to
   * BaseSdkHandler at each use.
   */
  private MidaLorEventHandler callback;
  
  public MidaLorApiImpl(Context context, String clientId, boolean debugMode, int apiVersion, MidaLorEventHandler callback)
  {
    this.context = context;
    this.clientId = clientId;
    this.debugMode = debugMode;
    this.apiVersion = apiVersion;
    this.callback = callback;
    this.midaLorPackage = "com.yiqun.midalor";
    this.expectedSignature = "4BC836B9549C7D5E392984337492C997";
    this.logTag = "MidaLor.SDK.a";
  }
  
  /**
   * True after detach, and also when the instance was built with a null context.
   */
  private boolean isDetached()
  {
    return this.detached || this.context == null;
  }
  
  @Override
  public boolean isMidaLorAppInstalled()
  {
    if ((!this.detached) && (this.context != null))
    {
      // Stays null when the package is missing, has no signatures or MD5 is unavailable; null
      // never equals the expected value, so each of those cases returns false.
      String signatureMd5 = null;
      try
      {
        PackageManager pm = context.getPackageManager();
        // 64 requests the signing certificates of the package
        PackageInfo packageInfo = pm.getPackageInfo(midaLorPackage, 64);
        Signature[] signatures = packageInfo != null ? packageInfo.signatures : null;
        if ((signatures != null) && (signatures.length != 0))
        {
          // Only the first signature is hashed; any further certificates are ignored.
          byte[] signatureBytes = signatures[0].toByteArray();
          MessageDigest messageDigest = MessageDigest.getInstance("MD5");
          byte[] digest = messageDigest.digest(signatureBytes);
          StringBuilder hexString = new StringBuilder();
          for (int i = 0; i < digest.length; i += 1)
          {
            // %02x on a Byte prints its unsigned value as two lower-case hex digits, e.g. -1 gives
            // "ff" and 10 gives "0a", so the 16-byte MD5 becomes 32 characters.
            hexString.append(String.format("%02x", new Object[] { Byte.valueOf(digest[i]) }));
          }
          signatureMd5 = hexString.toString();
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        // A missing package is the normal "not installed" case; it is only logged, and the method
        // returns false.
        e.printStackTrace();
      }
      catch (NoSuchAlgorithmException e)
      {
        e.printStackTrace();
      }
      // The installed app only counts if its certificate MD5 matches the expected one
      return kotlin.jvm.internal.Intrinsics.areEqual(signatureMd5 != null ? signatureMd5.toUpperCase(Locale.ROOT) : null, expectedSignature);
    }
    else
    {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
  }
  
  /**
   * Opens the companion app's launcher activity, but only after the signature check passes.
   * Returns false if the check fails, the package has no launch intent or startActivity throws;
   * otherwise true.
   */
  public boolean launchMidaLorApp()
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    boolean isSuccess = false;
    if (isMidaLorAppInstalled())
    {
      Context cc = this.context;
      PackageManager packageMgr;
      Intent launchIntent;
      if (cc != null && (packageMgr = cc.getPackageManager()) != null) {
        launchIntent = packageMgr.getLaunchIntentForPackage(midaLorPackage);
      } else {
        launchIntent = null;
      }
      if (launchIntent != null)
      {
        try
        {
          cc = this.context;
          if (cc != null) {
            cc.startActivity(launchIntent);
          }
          isSuccess = true;
        }
        catch (Exception ex)
        {
          ex.getMessage();
        }
      }
    }
    return isSuccess;
  }
  
  /**
   * Starts the companion app's auth screen. The state put here comes back as
   * param_auth_app_auth_state, and handleIntent places it in the AuthResp so the caller can match
   * the reply to its request.
   */
  private boolean launchAuth(AuthReq req)
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    try
    {
      Bitmap bitmap;
      String appName = String.valueOf(SystemInfo.getAppLabel(this.context, this.context.getPackageName()));
      String appSignature = SystemInfo.getSignatureSha1(this.context, this.context.getPackageName());
      // The scheme together with setPackage makes the intent explicit. NEW_TASK is required
      // because the context may not be an Activity.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("midalor://"));
      intent.setPackage(midaLorPackage);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("param_auth_app_client_id", clientId);
      intent.putExtra("param_auth_app_auth_state", req.state);
      intent.putExtra("param_auth_scope", req.scope);
      intent.putExtra("param_auth_app_package", context.getPackageName());
      intent.putExtra("param_auth_app_signature", appSignature);
      intent.putExtra("param_auth_app_name", appName);
      // Only the auth request sets this flag; the route and share intents leave it out.
      intent.putExtra("param_is_auth", true);
      intent.putExtra("param_request_type", req.getType());
      String packageName = this.context.getPackageName();
      Drawable applicationIcon = null;
      try
      {
        applicationIcon = this.context.getPackageManager().getApplicationIcon(packageName);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }

      // Halves the intrinsic size, e.g. 192x192 becomes 96x96, in RGB_565 (no alpha), and then
      // JPEG-compresses it at quality 90 to keep the extra small. A drawable with an intrinsic
      // width or height below 2 gives a size of 0 or less, which toBitmap rejects; the outer catch
      // then returns false.
      if (applicationIcon != null) {
        bitmap = DrawableKt.toBitmap(applicationIcon, applicationIcon.getIntrinsicWidth() / 2, applicationIcon.getIntrinsicHeight() / 2, Bitmap.Config.RGB_565);
      } else {
        bitmap = null;
      }

      if (bitmap != null) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bs);
        intent.putExtra("param_auth_app_icon", bs.toByteArray());
      }
      // The handler sees the request before the activity starts. If onRequest throws, no intent is
      // sent and the method returns false.
      MidaLorEventHandler handler = this.callback;
      if (handler != null) {
        ((BaseSdkHandler) handler).onRequest(req);
      }
      this.context.startActivity(intent);
      return true;
    }
    catch (Throwable e)
    {
      e.getMessage();
      return false;
    }
  }
  
  /**
   * Same intent layout as launchAuth, with the router scheme and the route URL and extras in place
   * of state, scope and the auth flag.
   */
  private boolean launchRoute(RouteReq req)
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    try
    {
      Bitmap bitmap;
      String appName = String.valueOf(SystemInfo.getAppLabel(context, context.getPackageName()));
      String appSignature = SystemInfo.getSignatureSha1(context, context.getPackageName());
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("router://midalor"));
      intent.setPackage(midaLorPackage);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("param_auth_app_client_id", clientId);
      intent.putExtra("param_auth_app_package", context.getPackageName());
      intent.putExtra("param_auth_app_signature", appSignature);
      intent.putExtra("param_auth_app_name", appName);
      intent.putExtra("param_request_type", req.getType());
      intent.putExtra("param_route_url", req.url);
      intent.putExtra("param_route_extras", req.extras);
      String packageName = context.getPackageName();
      Drawable applicationIcon = null;
      try
      {
        applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }
      if (applicationIcon != null) {
        bitmap = DrawableKt.toBitmap(applicationIcon, applicationIcon.getIntrinsicWidth() / 2, applicationIcon.getIntrinsicHeight() / 2, Bitmap.Config.RGB_565);
      }
      else {
        bitmap = null;
      }
      if (bitmap != null) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bs);
        intent.putExtra("param_auth_app_icon", bs.toByteArray());
      }
      MidaLorEventHandler handler = this.callback;
      if (handler != null) {
        ((BaseSdkHandler) handler).onRequest(req);
      }
      this.context.startActivity(intent);
      return true;
    }
    catch (Throwable e)
    {
      e.getMessage();
      return false;
    }
  }
  
  /**
   * Sends title, content, URL and image URL to the share screen. The host icon still travels under
   * the param_auth_app_icon key used by the other requests.
   */
  private boolean launchShare(ShareReq req)
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    try
    {
      Bitmap bitmap;
      String appName = String.valueOf(SystemInfo.getAppLabel(context, context.getPackageName()));
      String appSignature = SystemInfo.getSignatureSha1(context, context.getPackageName());
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("super_link://chat/share"));
      intent.setPackage(midaLorPackage);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("param_auth_app_client_id", clientId);
      intent.putExtra("param_auth_app_package", context.getPackageName());
      intent.putExtra("param_auth_app_signature", appSignature);
      intent.putExtra("param_auth_app_name", appName);
      intent.putExtra("param_share_title", req.title);
      intent.putExtra("param_share_content", req.content);
      intent.putExtra("param_share_url", req.url);
      intent.putExtra("param_share_image_url", req.imageUrl);
      intent.putExtra("param_request_type", req.getType());
      byte[] imageBytes = req.imageBytes;
      // Raw image bytes are attached only when present, so the receiver gets no extra rather than
      // a null one.
      if (imageBytes != null) {
        intent.putExtra("param_share_image_bytes", imageBytes);
      }

      String packageName = context.getPackageName();
      Drawable applicationIcon = null;
      try
      {
        applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
      }

      if (applicationIcon != null) {
        bitmap = DrawableKt.toBitmap(applicationIcon, applicationIcon.getIntrinsicWidth() / 2, applicationIcon.getIntrinsicHeight() / 2, Bitmap.Config.RGB_565);
      }
      else {
        bitmap = null;
      }
      if (bitmap != null) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bs);
        intent.putExtra("param_auth_app_icon", bs.toByteArray());
      }
      MidaLorEventHandler handler = this.callback;
      if (handler != null) {
        ((BaseSdkHandler) handler).onRequest(req);
      }
      this.context.startActivity(intent);
      return true;
    }
    catch (Throwable e)
    {
      e.getMessage();
      return false;
    }
  }
  
  /**
   * Returns false without launching when the app fails the signature check, and also for any
   * request that is not auth, share or route.
   */
  @Override
  public boolean sendRequest(BaseReq req)
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    boolean ret = false;
    if (!isMidaLorAppInstalled())
    {
      MidaLorEventHandler handler = callback;
      if (handler != null)
      {
        // The -3 "not installed" reply is always an AuthResp, even for share or route requests.
        AuthResp resp = new AuthResp(-3,"\u672a\u5b89\u88c5\u8d85\u7ea7\u94fe\u63a5", null);
        ((BaseSdkHandler) handler).onResponse(resp);
      }
    }
    else
    {
      if ((req instanceof AuthReq))
      {
        return launchAuth((AuthReq)req);
      }
      if ((req instanceof ShareReq))
      {
        return launchShare((ShareReq)req);
      }
      if ((req instanceof RouteReq)) {
        return launchRoute((RouteReq)req);
      }
    }
    return ret;
  }
  
  /**
   * Maps a result intent back to a response by param_result_type: 1 is auth, 20 is share, 30 is
   * route. A null intent, a missing type (read as -1) or any other type returns false. The
   * callback argument receives the response; the field does not. For example, type 20 with a share
   * code of 0 yields a ShareResp with errCode 0.
   */
  @Override
  public boolean handleIntent(Intent intent, MidaLorEventHandler callback)
  {
    if (isDetached()) {
      throw new IllegalStateException("isMidaLorAppInstalled fail, SLApiImpl has been detached");
    }
    try
    {
      // Read before the type check so the auth response carries back the state launchAuth sent.
      String authState = intent != null ? intent.getStringExtra("param_auth_app_auth_state") : null;
      Integer resultType = intent != null ? Integer.valueOf(intent.getIntExtra("param_result_type", -1)) : null;
      if (resultType != null && resultType.intValue() == 1)
      {
        int resultCode = intent.getIntExtra("param_auth_result_code", -1);
        String resultData = intent.getStringExtra("param_auth_result_data");
        BaseResp resp = new AuthResp(resultCode, resultData, authState);
        // errCode is set directly to the raw result code, which is -1 when the extra is missing.
        resp.errCode = resultCode;
        if (callback != null) {
          ((BaseSdkHandler) callback).onResponse(resp);
        }
        return true;
      }
      if (resultType != null && resultType.intValue() == 20)
      {
        int resultCode = intent.getIntExtra("param_share_result_code", -1);
        String resultData = intent.getStringExtra("param_share_result_data");
        BaseResp shareResp = new ShareResp(resultCode, resultData);
        shareResp.errCode = resultCode;
        if (callback != null) {
          ((BaseSdkHandler) callback).onResponse(shareResp);
        }
        return true;
      }
      if (resultType != null && resultType.intValue() == 30)
      {
        int resultCode = intent.getIntExtra("param_route_result_code", -1);
        String resultData = intent.getStringExtra("param_route_result_data");
        // The route type 30 is passed to RouteResp along with the code and data.
        BaseResp routeResp = new RouteResp(resultCode, resultData, 30);
        routeResp.errCode = resultCode;
        if (callback != null) {
          ((BaseSdkHandler) callback).onResponse(routeResp);
        }
        return true;
      }
      return false;
    }
    catch (Throwable e)
    {
      e.getMessage();
      return false;
    }
  }
  
  public boolean sendResponse(BaseResp resp) {
    return false;
  }
  
  public int midaLorAppSupportAPI() {
    throw new kotlin.NotImplementedError("An operation is not implemented: Not yet implemented");
  }
  
  /**
   * After this call every guarded method throws, and the context and handler references are
   * released.
   */
  public void detach()
  {
    this.detached = true;
    this.context = null;
    this.callback = null;
  }
  
  /**
   * Starts false, is set only by detach, and is read by isDetached and isMidaLorAppInstalled.
   */
  private boolean detached;
}
