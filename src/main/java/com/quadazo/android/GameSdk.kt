/*
 * Bridges game-script calls to Android services: clipboard, splash removal, window insets and
 * flags, cache cleanup, login and payment dispatch, image picking, customer service, version
 * lookup, APK install and launching other apps. Nearly every call first fetches the current Cocos
 * activity through getCocosActivity and returns early, or returns 0 or an error JSON, when there
 * is none. Work that touches views or window state is posted to the UI thread. Login and payment
 * pick a handler from a registry by channel name and report through GameResultHandler. The
 * app-query methods return JSON strings carrying isSuccess and message, and picker and
 * pickerActivity persist between pickImage calls.
 */
package com.quadazo.android

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.cocos.lib.JsbBridge
import com.quadazo.android.share.InviteShareActivity
import com.google.ad.AdUtils
import com.google.ad.CashierUtils
import com.google.appcore.AppGlobals
import com.google.base.ServiceBase
import com.google.share.ObjectListenerKeys
import com.google.share.ObjectMessageListener
import com.google.share.StringListenerKeys
import com.google.share.StringMessageListener
import com.google.game.GameResultHandler
import com.google.gamesdk.ConsultCallback
import com.google.imagepicker.ImageCaptureConfig
import com.google.imagepicker.ImagePickerType
import com.google.permission.PermissionRequest
import com.google.sysinfo.PermissionUtils
import com.google.sysinfo.SystemInfo
import com.google.util.ImagePickerHelper
import com.google.support.PrivacyStore
import com.google.window.WindowUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@Keep
object GameSdk {

    @JvmStatic
    fun getOaid(): String? {
        // Passes through whatever AdUtils returns, including null.
        return AdUtils.getOAID()
    }

    @JvmStatic
    fun copy(str: String) {
        // Does nothing when no Cocos activity is available; the clip is plain text with a null
        // label and replaces the current primary clip.
        getCocosActivity()?.let {
            ContextCompat.getSystemService(it, ClipboardManager::class.java)?.apply {
                setPrimaryClip(ClipData.newPlainText(null, str))
            }
        }
    }

    @JvmStatic
    fun onInitialized() {
    }

    @JvmStatic
    fun initializeEngine() {
        // Engine start-up only removes the splash overlay here.
        hideSplashMask()
    }

    @JvmStatic
    fun hideSplashMask() {
        val activity = getCocosActivity() ?: return
        // Views may only be changed on the UI thread, and script calls can arrive on another
        // thread. The overlay is found by its tag and removed from its own parent, so a second
        // call finds nothing and does nothing.
        activity.runOnUiThread {
            activity.findViewById<ViewGroup>(android.R.id.content)?.run {
                findViewWithTag<View>("SPLASH_MASK_TAG")?.also {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
        }
    }

    @JvmStatic
    fun showLocationSettings() {
        // Started from the activity, so no NEW_TASK flag is needed.
        getCocosActivity()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @JvmStatic
    fun setKeepScreenOn(keep: Boolean) {
        val activity = getCocosActivity() ?: return
        // applyKeepScreenOn changes window flags, so it is posted to the UI thread here.
        activity.runOnUiThread { applyKeepScreenOn(keep, activity) }
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        // Returns the top inset for WindowUtils.barTypeMask. The result is 0 when there is no
        // activity, or when the decor view has no root insets yet, as before it is attached.
        val activity = getCocosActivity() ?: return 0
        val decorView = activity.window.decorView
        val insets = decorView.run {
            ViewCompat.getRootWindowInsets(this)?.getInsets(WindowUtils.barTypeMask)
        }
        return insets?.top ?: 0
    }

    @JvmStatic
    fun getNavigationBarHeight(): Int {
        // Same lookup as getStatusBarHeight, but returns the bottom inset.
        val activity = getCocosActivity() ?: return 0
        val decorView = activity.window.decorView
        val insets = decorView.run {
            ViewCompat.getRootWindowInsets(this)?.getInsets(WindowUtils.barTypeMask)
        }
        return insets?.bottom ?: 0
    }

    @JvmStatic
    @Throws(IOException::class)
    fun agreePrivacy() {
        // The pending start-up work runs once, before the file is created. If createNewFile
        // throws, the work has already run.
        PrivacyStore.pendingAction?.invoke()
        PrivacyStore.pendingAction = null
        // The file is created only when missing, so agreeing again keeps the existing file.
        PrivacyStore.grantFile.run {
            if (!exists()) {
                createNewFile()
            }
        }
    }

    @JvmStatic
    fun cleanCache() {
        getCocosActivity()?.run {
            // deleteRecursively removes the cache directories themselves as well as their
            // contents.
            cacheDir.deleteRecursively() // 清理内部缓存
            // externalCacheDirs can hold null entries for storage that is not mounted, hence the
            // safe call.
            externalCacheDirs.forEach { it?.deleteRecursively() } // 清理外部缓存
        }
    }

    @JvmStatic
    fun getCacheSize(): Long {
        return getCocosActivity()?.let {
            try {
                val internalSize = CashierUtils.folderSize(it.cacheDir)
                // Sums the internal cache size and every external cache directory. Any exception
                // turns the whole result into 0, as does a missing activity.
                val externalSize = it.externalCacheDirs.sumOf { dir -> CashierUtils.folderSize(dir) }
                internalSize + externalSize
            } catch (e: Exception) {
                0L
            }
        } ?: 0L
    }

    private fun getCocosActivity(): AppCompatActivity? {
        // Every activity-dependent method goes through this, so a null here makes those calls
        // no-ops or default returns.
        return GameCore.INSTANCE.cocos.get()
    }

    @JvmStatic
    fun exitApp() {
        val activity = getCocosActivity() ?: return
        // The activity is finished first, then the current process is killed right away.
        activity.finish()
        // 结束当前进程
        Process.killProcess(Process.myPid())
    }

    @JvmStatic
    fun login(channel: String) {
        Log.d("获取app的签名", "login:  --------    " + signature(AppGlobals.application, AppGlobals.application.getPackageName()));
        Log.d("获取app的签名", "login:  --------    " + channel);
        val activity = getCocosActivity() ?: return
        // Unknown channels are answered at once with code 5 and an error message. Otherwise the
        // registry builds the channel's listener for this activity and it is sent a null message
        // along with the callback.
        val callback = GameResultHandler(0)
        val registry = ObjectListenerKeys.registry
        if (!registry.listeners.containsKey(channel)) {
            callback.onResult(activity, 5, "不支持的授权通道[" + channel + "]")
        } else {
            (registry.create(activity, channel) as ObjectMessageListener?)?.onMessage(null, callback)
        }
    }

    /**
     * 支付接口（使用Id）
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun pay(data: String) {
        Log.d("PayString", "pay params length: " + data.length);
        // runCatching reports every failure through onFailure instead of throwing to the caller:
        // bad JSON, the require check, a missing credential field, or an error from the
        // two-argument pay.
        runCatching {
            val jsonObject = JSONObject(data)
            val method = jsonObject.optString("method")
            val credential = jsonObject.optString("credential")
            // optString returns "" for a missing key, so for example {"method":"x"} fails here
            // with "method or credential is empty".
            require(method.isNotEmpty() && credential.isNotEmpty()) { "method or credential is empty" }

            if (CashierUtils.equalsSafe(method, "alipay")) {
                this.pay("alipay", credential)
            } else {
                // For any method other than "alipay", the credential must itself be JSON. Each
                // getString below throws when its key is absent, so a credential missing any of
                // the six fields ends in onFailure and never reaches the channel; the unparsed
                // string is what gets forwarded.
                val jsonPayCredential = JSONObject(credential)
                val timestamp = jsonPayCredential.getString("timestamp")
                val partnerid = jsonPayCredential.getString("partnerid")
                val prepayid = jsonPayCredential.getString("prepayid")
                val noncestr = jsonPayCredential.getString("noncestr")
                val sign = jsonPayCredential.getString("sign")
                val appid = jsonPayCredential.getString("appid")
                // 传递原始凭证给支付方法
                this.pay(method, credential)
            }
        }.onFailure { e ->
            Log.e("OoO", "GameSdk.pay parse error", e)
            // The script side receives onPayResult with isSuccess false, code -1 and the exception
            // message.
            JsbBridge.sendToScript("onPayResult", JSONObject()
                .put("isSuccess",false)
                .put("code",-1)
                .put("message", e.message ?: "invalid pay params")
                .toString())
        }
    }

    /**
     * 支付接口（使用Id/支付凭证）
     */
    @JvmStatic
    fun pay(method: String, credential: String) {
        Log.e("OoO", "GameSdk.pay(method:" + method + ")");
        // Same dispatch as login, but uses the string registry and passes the raw credential as
        // the message.
        val activity = getCocosActivity() ?: return
        val callback = GameResultHandler(1)
        val registry = StringListenerKeys.registry
        if (!registry.listeners.containsKey(method)) {
            callback.onResult(activity, 5, "不支持的支付通道[" + method + "]")
        } else {
            (registry.create(activity, method) as StringMessageListener?)?.onMessage(credential, callback)
        }
    }

    /**
     * 调起微信支付
     */
    fun wxPlay(activity: AppCompatActivity?, payParams: ServiceBase) {
        // Runs only when a Cocos activity exists and is tied to that activity's lifecycleScope,
        // which cancels the coroutine when the activity is destroyed. The activity argument must
        // be non-null.
        getCocosActivity()?.lifecycleScope?.launch {
            orderInfoCoroutine(activity!!, payParams)
        }
    }

    @JvmStatic
    fun applyKeepScreenOn(keep:Boolean,activity: AppCompatActivity){
        // Adds or clears FLAG_KEEP_SCREEN_ON on the activity's window; setKeepScreenOn calls it
        // through runOnUiThread.
        if (keep) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // 打开图片选择器
    private var picker : ImagePickerHelper? = null
    /**
     * Activity the current picker was built for; it is compared by identity, so a recreated
     * activity gets a fresh helper.
     */
    private var pickerActivity : AppCompatActivity? = null
    @JvmStatic
    fun pickImage(index: Int) {
        val activity = getCocosActivity() ?: return
        // The picker is created for the current activity and reused while that activity stays the
        // same. handlePickPermission relies on it being set here.
        if(picker == null || pickerActivity !== activity){
            picker = ImagePickerHelper(activity)
            pickerActivity = activity
        }
        // 0: 选择图片, 1: 申请相机权限后拍照
        when (index) {
            // Index 0 opens the picker at once, index 1 goes through a camera permission request
            // first, and any other index does nothing.
            0 -> picker!!.imageLauncher.launch(ImagePickerType())

            // CAMERA is added only if it is not already in the request's permission list, so it is
            // never listed twice.
            1 -> PermissionRequest(activity).apply {
                permissions.apply {
                    if (!PermissionUtils.containsPermission(this, Manifest.permission.CAMERA)) {
                        add(Manifest.permission.CAMERA)
                    }
                }
            }.requestCallback { data, allGranted -> handlePickPermission(activity, data, allGranted) }
        }
    }

    private fun handlePickPermission(activity: AppCompatActivity, data: List<*>, allGranted: Boolean) {
        // On denial the user only sees a toast and nothing is launched.
        if (!allGranted) {
            Toast.makeText(activity, "申请权限失败", Toast.LENGTH_SHORT).show()
            return
        }
        // Uses the picker set in pickImage, which always runs before this callback.
        val config = ImageCaptureConfig(picker!!.captureDir)
        picker!!.captureLauncher.launch(config)
    }

    @JvmStatic
    @JvmOverloads
    fun openAd(logId:String? = null ,itemsJson:String? = null ,userId:String? = null){
        // @JvmOverloads gives Java callers versions with zero to three arguments, with missing
        // ones passed as null.
        GameAd.openAd(logId, itemsJson, userId)
    }

    // 初始化打开咨询客服
    @JvmStatic
    fun openCustomService(uid:String ,data:String ,isReceive:Boolean){
        val activity = getCocosActivity() ?: return
        val ysfUserInfo = YSFUserInfo()
        ysfUserInfo.userId = uid     // 用户id
        ysfUserInfo.data = data
        // Sets the user id and data for the customer-service session. ConsultCallback receives
        // isReceive and the activity to act on once the info is applied.
        Unicorn.setUserInfo(ysfUserInfo, ConsultCallback(isReceive,activity))
    }


    // 退出登录七鱼
    @JvmStatic
    fun logoutCustomService(){
        // Clears the user session set by openCustomService.
        Unicorn.logout()
    }

    // 获取版本号
    @JvmStatic
    fun getVersionCode(): Int {
        // Falls back to the application context, so this works without an activity.
        val context = getCocosActivity() ?: AppGlobals.application // Fallback if needed
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

            // The return inside try exits the function directly. On API 28+ the long code keeps
            // only its low 31 bits, so 0x100000005 becomes 5; older versions read the int
            // versionCode.
            return when{
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    // API 28+ 支持 long 类型版本号
                    val longCode = (packageInfo.longVersionCode and 0x7FFFFFFF).toInt() // 可限制为 int 精度
                    Log.d("GameSdk", "版本号 ${longCode}）")
                    longCode
                }
                else -> {
                    // API <28 只能用旧版
                    val intCode = packageInfo.versionCode
                    Log.d("GameSdk", "版本号 ${intCode}）")
                    intCode
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Only an unknown own package name lands here, and the result is then 0.
            e.printStackTrace()
            Log.d("GameSdk", "没有获取版本号")
            0
        }
    }

    // 安装包
    @JvmStatic
    fun installApk(apkPath:String){
        Log.d("GameSdk", "apk:${apkPath} 安装")
        // The application context can be used here, which is why NEW_TASK is added below: starting
        // an activity from a non-activity context requires it.
        val context = getCocosActivity() ?: AppGlobals.application
        try {
            File(apkPath).let {
                if (it.exists()) {
                    // The authority packageName + ".fileprovider" must match a FileProvider
                    // declared for the app. getUriForFile throws when the file is outside its
                    // configured paths, and the catch below then only logs.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        setDataAndType(
                            androidx.core.content.FileProvider.getUriForFile(
                                context,
                                context.packageName + ".fileprovider",
                                it
                            ),
                            "application/vnd.android.package-archive"
                        )
                    }
                    // The caller gets no result: a missing file is only logged, and a failed start
                    // is only printed.
                    context.startActivity(intent)
                } else {
                    Log.e("GameSdk", "apk:${apkPath} not found!")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 根据 URI 启动 App（URI 作为 intent.data），返回 JSON 字符串
    @JvmStatic
    @Throws(JSONException::class)
    fun openAppByScheme(appUriString: String): String {
        // Without an activity the JSON reports "activity is null" and nothing is started.
        val activity = getCocosActivity() ?: return JSONObject()
            .put("isSuccess", false)
            .put("message", "activity is null")
            .toString()
        try {
            // Whatever handles the URI is started. If nothing can, startActivity throws
            // ActivityNotFoundException, which becomes isSuccess false with its message.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUriString))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            return JSONObject()
                .put("isSuccess", true)
                .put("message", "success")
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
                .put("isSuccess", false)
                .put("message", e.message ?: "unknown error")
                .toString()
        }
    }

    // 根据包名启动 App，返回 JSON 字符串
    @SuppressLint("SuspiciousIndentation")
    @JvmStatic
    @Throws(JSONException::class)
    fun openApp(packageName: String): String {

        val activity = getCocosActivity() ?: return JSONObject()
            .put("isSuccess", false)
            .put("message", "activity is null")
            .toString()

        try {
            // getPackageInfo throws for packages that are absent or hidden under the platform's
            // package visibility rules; both cases leave packageInfo null and report "app not
            // installed".
            var packageInfo: PackageInfo? = null
                try {
                    packageInfo = activity.packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                if (packageInfo == null) {
                    return JSONObject()
                        .put("isSuccess", false)
                        .put("message", "app not installed")
                        .toString()
                }
                // Looks for launcher activities in the target package. The first match is started
                // through an explicit component with NEW_TASK and RESET_TASK_IF_NEEDED, so an
                // existing task of that app is reset rather than stacked.
                val resolveIntent = Intent(Intent.ACTION_MAIN, null)
                resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                resolveIntent.setPackage(packageInfo.packageName)
                val resolveInfos = activity.packageManager.queryIntentActivities(resolveIntent, 0)
                if (resolveInfos.isNotEmpty()) {
                    val resolveInfo = resolveInfos.iterator().next()
                    if (resolveInfo != null) {
                        val targetPackage = resolveInfo.activityInfo.packageName
                        val className = resolveInfo.activityInfo.name
                        val launchIntent = Intent(Intent.ACTION_MAIN)
                        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        launchIntent.setComponent(ComponentName(targetPackage, className))
                        activity.startActivity(launchIntent)
                        return JSONObject()
                            .put("isSuccess", true)
                            .put("message", "success")
                            .toString()
                    }
                    return JSONObject()
                        .put("isSuccess", false)
                        .put("message", "activity not found")
                        .toString()
                }
                // Reached only when no launcher activity was found; falls back to the platform's
                // own launch intent for the package.
                val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
                if (intent != null) {
                    activity.startActivity(intent)
                    return JSONObject()
                        .put("isSuccess", true)
                        .put("message", "success")
                        .toString()
                }
                return JSONObject()
                    .put("isSuccess", false)
                    .put("message", "launch intent not found")
                    .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
                .put("isSuccess", false)
                .put("message", e.message ?: "unknown error")
                .toString()
        }
    }

    // 获取app的签名认证 建议确保在调用前 app 的包名是正确传入的。
    fun signature(context: Context ,packageName: String): String? {
        return try {
            // Hashes the first signing certificate with SHA-1 and hex-encodes it. The result is
            // null when there is no signature, the package is unknown or SHA-1 is unavailable.
            val pkg = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            pkg?.signatures?.firstOrNull()
                ?.toByteArray()?.let { certBytes ->
                    MessageDigest.getInstance("SHA1").digest(certBytes).let(::bytesToHex)
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }
    //HASH原始字节数组转换为十六进制字符串
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        // Each byte becomes exactly two lowercase hex digits; negative bytes are taken as
        // unsigned, so -1 gives "ff" and 10 gives "0a", and a SHA-1 digest yields 40 characters.
        for (b in bytes) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    // 判断APP是否安装 true 已安装 false 未安装
    @JvmStatic
    @Throws(JSONException::class)
    fun isAppInstalled(packageName: String): String {
        val activity = getCocosActivity() ?: return JSONObject()
            .put("isSuccess", false)
            .put("message", "activity is null")
            .toString()
        try {
            // Only whether the lookup throws matters; the returned info is not used.
            activity.packageManager.getPackageInfo(packageName, 0)
            return JSONObject()
                .put("isSuccess", true)
                .put("message", "installed")
                .toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return JSONObject()
                .put("isSuccess", false)
                .put("message", "app not installed")
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
                .put("isSuccess", false)
                .put("message", e.message ?: "unknown error")
                .toString()
        }
    }


    @JvmStatic
    fun isLocationEnabled(): Boolean {
        // Uses the application context, so this works even when no activity is available.
        return SystemInfo.isLocationEnabled(AppGlobals.application)
    }

    @JvmStatic
    fun share(params: String) {
        val activity = getCocosActivity() ?: return
        // The script's params string is passed unchanged as the "data" extra of
        // InviteShareActivity.
        activity.startActivity(Intent(activity, InviteShareActivity::class.java).apply {
            putExtra("data", params)
        })
    }

    @JvmStatic
    fun setNavigationBarVisible(visible: Boolean) {
        val activity = getCocosActivity() ?: return
        activity.runOnUiThread {
            // Posted to the UI thread; showing or hiding affects only the navigation bars and
            // leaves the status bar as it is.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.run {
                if (visible) {
                    show(WindowInsetsCompat.Type.navigationBars())
                } else {
                    hide(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    }

}
