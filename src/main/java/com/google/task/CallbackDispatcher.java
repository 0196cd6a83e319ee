/*
 * Packs many small deferred callbacks into one Runnable: the constructor stores an opcode and two
 * untyped arguments, and run later casts the arguments to the types that opcode expects and makes
 * one call with them. Opcodes 0 through 25 each have a case; any other value falls through to a
 * final call that treats the arguments as a String and a byte array. Three cases reach private
 * library lambdas through reflection, and a failed lookup or invocation surfaces as an
 * IllegalStateException. Arguments that do not match the opcode's types make run fail with a
 * ClassCastException.
 */
package com.google.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.pellavia.hunter.R;
import com.quadazo.android.SplashActivity;
import com.google.actions.ActionRegistry;
import com.google.ad.CashierUtils;
import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;
import com.google.adplatform.AdPlatform;
import com.google.apollo.HandlerKey;
import com.google.apollo.MarkerInterface;
import com.google.apollo.TaskRunner;
import com.google.callback.ResponseCallback;
import com.google.oaid.OaidServiceConnection;
import com.google.rewardad.baidu.BaiduAdSdk;
import com.qiyukf.module.zip4j.tasks.AsyncZipTask;
import com.qiyukf.nimlib.d.b.b_2;
import com.qiyukf.nimlib.d.b.c.i;
import com.qiyukf.nimlib.d.d.c.k;
import com.qiyukf.nimlib.net.trace.TraceRoute;
import com.qiyukf.nimlib.sdk.NotificationFoldStyle;
import com.qiyukf.unicorn.n.g_2;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.internal.F;
import com.tencent.gaya.foundation.internal.dj;
import com.tencent.gaya.foundation.internal.p;
import com.tencent.gaya.foundation.internal.FileCacheManager;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.nh;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class CallbackDispatcher implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 25 take the trailing default call.
     */
    public final int opcode;
    /**
     * The meaning and type of both arguments depend on opcode; the cases cast without checking.
     */
    public final Object arg1;
    public final Object arg2;
    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }
    @Override
    public final void run() {
        // Every case returns, or throws in case 3, so the call after the switch runs only for
        // unmatched opcodes.
        switch (this.opcode) {
            case 0:
                // No public member sets and clears a view transition's tags: its own lambda runs.
                invokeLibraryLambda(ViewTransition.class, "lambda$applyTransition$0", this.arg1, new Class[]{View[].class}, this.arg2);
                return;
            case 1:
                ((ResourcesCompat.FontCallback) this.arg1).onFontRetrieved((Typeface) this.arg2);
                return;
            case 2:
                ((FragmentStrictMode.Policy) this.arg1).getListener$fragment_release().onViolation((Violation) this.arg2);
                return;
            case 3:
                // The Violation is logged and then rethrown, so it propagates out of run to the
                // executing thread rather than being swallowed.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + this.arg1, (Violation) this.arg2);
                throw (Violation) this.arg2;
            case 4:
                // A null target means the lambda is invoked as a static method; the queue and
                // runnable in arg1 and arg2 are its two parameters.
                invokeLibraryLambda(DispatchQueue.class, "dispatchAndEnqueue$lambda$2$lambda$1", null, new Class[]{DispatchQueue.class, Runnable.class}, this.arg1, this.arg2);
                return;
            case 5:
                // arg1 is the initializer the lambda runs on and arg2 its Context argument.
                invokeLibraryLambda(ProfileInstallerInitializer.class, "lambda$delayAfterFirstFrame$0", this.arg1, new Class[]{Context.class}, this.arg2);
                return;
            case 6:
                AdPlatform value = (AdPlatform) arg1;
                AdContext adContext = (AdContext) arg2;
                HashMap actions = ActionRegistry.callbacks;
                // Log输出
                Log.e("AdSdk", "adPlat==" + CashierUtils.selectStrategy(value.adPlat).getClass().getName() + "  ,id==" + value.adId);
                CashierUtils.selectStrategy(value.adPlat).loadAd(adContext, value.adId);
                return;
            case 7:
                AdContext adContext1 = (AdContext)arg1;
                Activity activity = (Activity)arg2;
                // Looks up a stored reward ad by the context's ad id; when none is stored the case
                // ends and nothing is shown.
                RewardVideoAd rewardAd = (RewardVideoAd) BaiduAdSdk.pendingAds.get(adContext1.adId);
                if (rewardAd != null) {
                    rewardAd.show(activity);
                    return;
                }
                return;
            case 8:
                AdHandler AdHandler2 = (AdHandler) arg1;
                AdContext context = (AdContext) arg2;;
                // Opcode 8: the handler is notified of the error before the toast appears on the
                // context's activity.
                AdHandler2.onError();
                Toast.makeText(context.getActivity(), "视频播放失败，请稍后再试~", Toast.LENGTH_SHORT).show();
                return;
            case 9:
                SplashScreenViewProvider value1 = (SplashScreenViewProvider) arg1;
                ImageView value2 = (ImageView) arg2;
                final int DEFAULT_VALUE = SplashActivity.stable;
                // The splash view is removed before the image view is shown with the launch
                // drawable, so the image takes its place.
                value1.remove();
                value2.setVisibility(View.VISIBLE);
                value2.setImageResource(R.drawable.ic_launch_two);
                return;
            case 10:
                OaidServiceConnection connection = (OaidServiceConnection) arg1;
                IBinder iService = (IBinder) arg2;;
                final ThreadPoolExecutor executor = OaidServiceConnection.executor;

                try {
                    Log.d("OaidSerivceConnection", "onServiceConnected " + System.currentTimeMillis());
                    // Any Throwable while logging or offering the binder to binderQueue is logged
                    // and not rethrown, so run completes normally.
                    connection.binderQueue.offer(iService);
                } catch (Throwable t) {
                    Log.e("OaidSerivceConnection", "onServiceConnected  " + t.getMessage());
                }
                return;
            case 11:
                // Cases 11 through 20 and 23 through 25 only cast both arguments and forward them
                // to a static method of another class.
                AsyncZipTask.a((AsyncZipTask) this.arg1, this.arg2);
                return;
            case 12:
                com.qiyukf.nimlib.c.b.a_2.h((com.qiyukf.nimlib.c.b.a_2) this.arg1, (Context) this.arg2);
                return;
            case 13:
                b_2.a((b_2) this.arg1, (com.qiyukf.nimlib.d.d.a_2) this.arg2);
                return;
            case 14:
                i.b((k) this.arg1, (com.qiyukf.nimlib.d.d.a_2) this.arg2);
                return;
            case 15:
                com.qiyukf.nimlib.l.d.a((com.qiyukf.nimlib.l.d) this.arg1, (NotificationFoldStyle) this.arg2);
                return;
            case 16:
                com.qiyukf.nimlib.m.f.a((com.qiyukf.nimlib.m.f) this.arg1, (com.qiyukf.nimlib.m.c.b) this.arg2);
                return;
            case 17:
                com.qiyukf.nimlib.m.f.b((com.qiyukf.nimlib.m.f) this.arg1, (com.qiyukf.nimlib.m.d.a_2) this.arg2);
                return;
            case 18:
                com.qiyukf.nimlib.m.f.d((com.qiyukf.nimlib.m.f) this.arg1, (String) this.arg2);
                return;
            case 19:
                TraceRoute.a((TraceRoute) this.arg1, (String) this.arg2);
                return;
            case 20:
                g_2.b((View) this.arg1, (View) this.arg2);
                return;
            case 21:
                TaskRunner taskRunner = (TaskRunner) this.arg1;
                Runnable runnable = (Runnable) this.arg2;
                Handler handler = TaskRunner.handler;
                // The runnable executes before its removal from pending; if it throws, the removal
                // is skipped and it stays in pending.
                runnable.run();
                taskRunner.pending.remove(runnable);
                return;
            case 22:
                MarkerInterface markerInterface = (MarkerInterface) this.arg1;
                p response = (p) this.arg2;
                ((ResponseCallback) markerInterface).onError(1, "resp.status:" + response.a);
                return;
            case 23:
                F.a((F) this.arg1, (MarkerInterface) this.arg2);
                return;
            case 24:
                dj.b((Streams.Callback) this.arg1, (HandlerKey) this.arg2);
                return;
            case 25:
                FileCacheManager.runOverflow((FileCacheManager) this.arg1, (FileFinder.FileDescOverflowPolicy) this.arg2);
                return;
        }
        // Default for unmatched opcodes: arg1 must be a String and arg2 a byte array.
        nh.b((String) this.arg1, (byte[]) this.arg2);
    }

    // Runs a library's private lambda body (opcodes 0, 4, 5) that no public member reproduces.
    private static void invokeLibraryLambda(Class<?> owner, String name, Object target, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod finds only methods declared on owner itself with exactly these
            // parameter types, not inherited ones.
            java.lang.reflect.Method method = owner.getDeclaredMethod(name, types);
            // Lets a private lambda body be called from outside its class.
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the lambda arrives as InvocationTargetException, also a
            // ReflectiveOperationException, so it is wrapped here too.
            throw new IllegalStateException(e);
        }
    }
}
