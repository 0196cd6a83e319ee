/*
 * Process-wide singleton linking the Android host to the Cocos game, with all state held in static
 * fields. initApp, called from Application.onCreate, fills globals, registers login, share and
 * payment providers, and starts a background task. It also sets display scaling once per process,
 * and runs or defers an initializer depending on whether a privacy grant file exists. initActivity
 * later stores the Cocos activity and its surface parent in weak references and makes the window
 * edge to edge; dispatchTouchEvent and setZOrderOnTop read those references. sendSucceed and
 * sendFailed post JSON results to script, and initSdks starts Bugly, Qiyu and Umeng.
 */
package com.quadazo.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import com.pellavia.hunter.R;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.JsbBridge;
import com.google.view.LayoutParamsHelper;
import com.google.screen.ScaleFactors;
import com.google.screen.ScaleManager;
import com.google.window.WindowUtils;
import com.google.ad.AdUtils;
import com.google.ad.CashierUtils;
import com.google.appcore.AppGlobals;
import com.google.async.BackgroundTask;
import com.google.gamesdk.ActivityTask;
import com.google.gamesdk.BotEventListener;
import com.google.gamesdk.ChannelReader;
import com.google.location.LocationBridgeAdapter;
import com.google.share.ObjectListenerKeys;
import com.google.share.SessionProviderFactory;
import com.google.share.ShareProviderFactory;
import com.google.share.StringListenerKeys;
import com.google.share.TypedListenerRegistry;
import com.google.share.WxShareProviderFactory;
import com.google.display.DisplayHolder;
import com.google.display.FontScaleListener;
import com.google.midalor.MidalorConfig;
import com.google.support.PrivacyStore;
import com.google.support.UnicornListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class GameCore {

    @NotNull
    public static final GameCore INSTANCE = new GameCore();

    private GameCore() {
    }

    @NotNull
    private static WeakReference<CocosActivity> cocos = new WeakReference<>(null);

    /**
     * Offers the event to the debug view, then the surface's parent frame, then the activity's
     * onTouchEvent; the first to consume it ends the chain, and false means none consumed it or
     * none is alive.
     */
    public final boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        ViewGroup group = debugView.get();
        if (group != null && group.dispatchTouchEvent(ev)) {
            return true;
        }

        FrameLayout frame = surfaceParent.get();
        if (frame != null && frame.dispatchTouchEvent(ev)) {
            return true;
        }

        CocosActivity activity = cocos.get();
        if (activity != null && activity.onTouchEvent(ev)) {
            return true;
        }

        return false;
    }

    @Nullable
    public final CocosActivity getActivity() {
        return cocos.get();
    }

    @NotNull
    public final WeakReference<CocosActivity> getCocos() {
        // Returns the current reference object; initActivity replaces it, so a caller keeping it
        // sees only the older activity.
        return cocos;
    }

    /**
     * The surface view's parent must be a FrameLayout or null, otherwise the cast throws
     * ClassCastException.
     */
    public final void initActivity(@NotNull final CocosActivity activity) {
        cocos = new WeakReference<>(activity);
        surfaceParent = new WeakReference<>((FrameLayout) activity.getSurfaceView().getParent());
        Window window = activity.getWindow();
        int barBits = WindowUtils.barTypeMask;
        int sdk = Build.VERSION.SDK_INT;
        // Cutout mode exists only from API 28. Mode "always" needs API 30, so older versions
        // fall back to "short edges".
        if (sdk >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            LayoutParamsHelper.setCutoutMode(attributes, sdk >= Build.VERSION_CODES.R
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            window.setAttributes(attributes);
        }

        // Draw edge to edge behind the system bars. Both bars are fully transparent so the game
        // shows through.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        View rootView = activity.getWindow().getDecorView();
        // Posting to the decor view queues the task to run later on the UI thread instead of
        // inside this call.
        rootView.postDelayed(new ActivityTask(activity, 2), 1L);
        // RGBA_8888 gives the surface an alpha channel.
        activity.getSurfaceView().getHolder().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Sends {"isSuccess":false,"code":…,"message":…} under the given name; unlike sendSucceed,
     * JSONException is declared here, not rethrown unchecked.
     */
    public final void sendFailed(@NotNull String name, int code, @NotNull String message) throws JSONException {
        JSONObject obj = (new JSONObject()).put("isSuccess", false).put("code", code).put("message", message);
        JsbBridge.sendToScript(name, obj.toString());
    }

    /**
     * Sends {"isSuccess":true,"data":…}; data goes through JSONObject.put, so a JSONObject,
     * JSONArray, string, number or boolean nests as JSON.
     */
    public final void sendSucceed(@NotNull String name, @NotNull Object data) {
        try {
            JSONObject obj = (new JSONObject()).put("isSuccess", true).put("data", data);
            JsbBridge.sendToScript(name, obj.toString());
        } catch (Throwable e) {
            // rethrow always throws, so this throw is never reached; it only ends the path for the
            // type checker.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original checked exception leaves
        // unchanged.
        throw (T) thrown;
    }

    public final String getAppChannel() {
        // The Lazy computes the channel on first access and returns the cached value afterwards.
        return (String) appChannelDelegate.getValue();
    }

    public static void initSdks(Application application) {
        initAppInternal(application);
    }

    private static final void initAppInternal(Application application) {
        // One try covers all three steps, so if Bugly setup fails (for example with
        // NameNotFoundException), Qiyu and Umeng are skipped, and the error is only printed.
        try {
            GameCore core = INSTANCE;
            core.initBugly(application);
            core.initQiyu(application);
            // Umeng is pre-initialised with its key resource and the same channel given to Bugly.
            UMConfigure.preInit(application, application.getString(R.string.umeng_app_key), core.getAppChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final void initBugly(Application application) throws PackageManager.NameNotFoundException {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppChannel(getAppChannel());
        // getPackageInfo can throw NameNotFoundException, which propagates to initAppInternal.
        strategy.setAppVersion(application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName);
        strategy.setDeviceModel(Build.MODEL);
        String packageName = application.getPackageName();
        int myPid = android.os.Process.myPid();
        // Stays null if the process list is unavailable or has no entry for this pid.
        String processName = null;
        // Any error while reading the process list is swallowed, leaving processName null.
        try {
            ActivityManager activityManager = ContextCompat.getSystemService(application, ActivityManager.class);
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == myPid) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // Only the main process uploads crash reports.
        strategy.setUploadProcess(CashierUtils.equalsSafe(packageName, processName));
        // AppGlobals.initialized is set by initApp and passed as Bugly's debug flag, so initApp
        // must run before this.
        CrashReport.initCrashReport(application, application.getString(R.string.bugly_app_id), AppGlobals.initialized, strategy);
    }

    private final void initQiyu(Application application) {
        YSFOptions options = new YSFOptions();
        options.onBotEventListener = new BotEventListener();
        // Qiyu is configured with the bot event listener and key, then its language is fixed to
        // zh_CN.
        Unicorn.config(application, application.getString(R.string.qiyu_app_key), options, new UnicornListener(application));
        Unicorn.setLocalLanguage("zh", "CN");
    }

    @NotNull
    private static WeakReference<ViewGroup> debugView = new WeakReference<>(null);
    @NotNull
    private static WeakReference<FrameLayout> surfaceParent = new WeakReference<>(null);

    @NotNull
    private static final Lazy appChannelDelegate = AdUtils.createSynchronizedLazy(ChannelReader.INSTANCE);

    /**
     * AppGlobals is filled before anything else because initBugly later reads
     * AppGlobals.initialized.
     */
    public final void initApp(@NotNull Application application, @NotNull String tag, boolean initialized) {
        AppGlobals.application = application;
        AppGlobals.tag = tag;
        AppGlobals.initialized = initialized;
        String weixinAppId = application.getString(R.string.weixin_app_id);
        // The integer selects the provider's role: 0 is stored in the login map under "weixin",
        // and 1 to 3 are registered as the wxsession, wxtimeline and wxfavorite share targets.
        WxShareProviderFactory weixinProvider = new WxShareProviderFactory(weixinAppId, 0);
        // "weixin", "alipay" and "midalor" go in the login map; "wxpay" and "alipay" go in the
        // payment map. The two "alipay" keys live in different maps, so they do not overwrite each
        // other.
        LocationBridgeAdapter loginRegistry = ObjectListenerKeys.registry;
        ((Map) loginRegistry.secondary).put("weixin", weixinProvider);
        TypedListenerRegistry.register("wxsession", new WxShareProviderFactory(weixinAppId, 1));
        TypedListenerRegistry.register("wxtimeline", new WxShareProviderFactory(weixinAppId, 2));
        TypedListenerRegistry.register("wxfavorite", new WxShareProviderFactory(weixinAppId, 3));
        // ShareProviderFactory types 2 and 3 serve the towx share targets, while types 0 and 1
        // below go in the payment map.
        TypedListenerRegistry.register("towxsession", new ShareProviderFactory(2));
        TypedListenerRegistry.register("towxtimeline", new ShareProviderFactory(3));
        String alipayAppId = application.getString(R.string.alipay_id);
        SessionProviderFactory alipayProvider = new SessionProviderFactory(alipayAppId);
        ((Map) loginRegistry.secondary).put("alipay", alipayProvider);
        String midalorAppId = application.getString(R.string.midalor_app_id);
        // Config is filled before the midalor providers are created.
        MidalorConfig.application = application;
        MidalorConfig.appId = midalorAppId;
        WxShareProviderFactory midalorProvider = new WxShareProviderFactory(midalorAppId, 4);
        ((Map) loginRegistry.secondary).put("midalor", midalorProvider);
        TypedListenerRegistry.register("midalor", new WxShareProviderFactory(midalorAppId, 5));
        ShareProviderFactory wxpayProvider = new ShareProviderFactory(0);
        LocationBridgeAdapter payRegistry = StringListenerKeys.registry;
        ((Map) payRegistry.secondary).put("wxpay", wxpayProvider);
        ShareProviderFactory alipayPayProvider = new ShareProviderFactory(1);
        ((Map) payRegistry.secondary).put("alipay", alipayPayProvider);
        // Starts BackgroundTask with code 4 on a new thread, so initApp does not wait for it.
        new Thread(new BackgroundTask(4, application)).start();
        // The null check limits display setup to the first initApp call in a process.
        if (DisplayHolder.application == null) {
            DisplayHolder.application = application;
            ScaleManager.application = application;
            // Resources.getSystem gives device metrics unaffected by this app's configuration,
            // captured once as the scaling baseline.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            float density = displayMetrics.density;
            int densityDpi = displayMetrics.densityDpi;
            float scaledDensity = displayMetrics.scaledDensity;
            float xdpi = displayMetrics.xdpi;
            ScaleManager.config = new ScaleFactors(density, scaledDensity, xdpi, densityDpi);
            // Font-scale changes and activity lifecycle events are hooked here, inside the
            // one-time block, so they are registered once.
            application.registerComponentCallbacks(new FontScaleListener());
            application.registerActivityLifecycleCallbacks(DisplayHolder.config);
        }

        // Set on every call, outside the one-time block.
        DisplayHolder.designWidth = DESIGN_WIDTH;
        File previousGrantFile = PrivacyStore.grantFile;
        // Receives the application and the initialized flag given to initApp.
        Function0 onGranted = new DeviceIdInitializer(application, initialized);
        File filesDir = application.getFilesDir();
        // Run now if the user already accepted the privacy policy, otherwise defer until granted.
        PrivacyStore.grantFile = new File(filesDir, "privacy-user-granted");
        // If the file is missing, any earlier pending action is replaced by this one.
        if (PrivacyStore.grantFile.exists()) {
            onGranted.invoke();
        } else {
            PrivacyStore.pendingAction = onGranted;
        }
    }

    /**
     * The value given to DisplayHolder.designWidth on each initApp call.
     */
    private static final int DESIGN_WIDTH = 375;

    /**
     * Does nothing if the activity has been collected or has no surface view; Android applies the
     * setting only before the surface view is attached to its window.
     */
    public final void setZOrderOnTop(boolean onTop) {
        CocosActivity activity = cocos.get();
        if (activity != null) {
            SurfaceView surfaceView = activity.getSurfaceView();
            if (surfaceView != null) {
                surfaceView.setZOrderOnTop(onTop);
            }
        }

    }
}
