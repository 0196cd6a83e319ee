/*
 * Drives an Android app under Robolectric from script lines. launch resolves the launcher intent
 * and start pushes an ActivityController for it onto the stack. settle then runs the main looper
 * and drains the application's queue of started activities, pushing those in the app's own package
 * and destroying finishing ones, and resuming the new top. run splits a line and either acts on
 * Robolectric shadows for a host keyword or reflects a static call through call and convert. Every
 * run ends with settle, so the stack and top() always show the activities left after the line.
 */
package com.quadazo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Android side of a run under Robolectric: starts the app from its launcher as Android would,
 * follows every activity the app starts in its own package, and carries out script lines: calls on
 * the app's static methods (as the Cocos script bridge makes them) and host lines (wait, click, back, shot).
 */
public class Host {
    /**
     * The one Robolectric application of the test. Every Host built in the same test acts on this
     * object, and so do the shadows it reaches through shadowOf.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the live activity controllers with the most recent at the head: start pushes onto it
     * and top reads it. settle can remove a finishing controller from any position.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public Host launch() {
        // The launch intent names the launcher activity declared for the app's own package, so
        // start can load its class from the component.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        // Activities started during the launcher's creation, or by work it posted, are followed at
        // once rather than on the next script line.
        settle();
        return this;
    }

    public Activity top() {
        ActivityController<? extends Activity> top = stack.peek();
        // Gives null while the stack is empty, for example before launch or after every activity
        // has finished.
        return top == null ? null : top.get();
    }

    /** Runs one script line; a call returns its result. */
    public Object run(String line) throws Exception {
        List<String> words = split(line.trim());
        // A blank line or one whose first word starts with # is a comment: it returns null at once
        // and skips the settle at the end.
        if (words.isEmpty() || words.get(0).startsWith("#")) {
            return null;
        }
        String head = words.get(0);
        List<String> args = words.subList(1, words.size());
        Object result = null;
        switch (head) {
            case "wait":
                passTime(Long.parseLong(args.get(0)));
                break;
            case "click":
                // The view name is looked up as an id resource of the app's package. When no view
                // is found, the line only prints and clicks nothing.
                View view = top().findViewById(app.getResources().getIdentifier(args.get(0), "id", app.getPackageName()));
                System.out.println("click " + args.get(0) + (view == null ? ": no such view" : ""));
                if (view != null) {
                    view.performClick();
                }
                break;
            case "back":
                System.out.println("back");
                top().onBackPressed();
                break;
            case "shot":
                shot(args.get(0));
                break;
            case "wxanswer": {
                // wxanswer ERRCODE [ERRSTR]: WeChat answers a pay request as its app does, through the
                // OpenSDK's channel: the PayResp bundle sent to the app's wxapi.WXPayEntryActivity
                com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
                // The error code is the first argument. The optional second argument becomes
                // errStr and stays null when absent, as in "wxanswer -1".
                resp.errCode = Integer.parseInt(args.get(0));
                resp.errStr = args.size() > 1 ? args.get(1) : null;
                com.tencent.mm.opensdk.channel.MMessageActV2.Args answer = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
                answer.targetPkgName = app.getPackageName();
                answer.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
                // The sendresp link carries the app's WeChat app id from its string resource, so
                // the OpenSDK on the app side accepts the answer as coming from that app id.
                answer.content = "weixin://sendresp?appid=" + app.getString(com.pellavia.hunter.R.string.weixin_app_id);
                answer.bundle = new android.os.Bundle();
                resp.toBundle(answer.bundle);
                answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
                System.out.println("WeChat answers pay: errCode " + resp.errCode);
                // The wrapper reports com.tencent.mm as its package, so the OpenSDK sends the
                // message as WeChat would. The entry activity this starts is then picked up by the
                // settle at the end of run.
                com.tencent.mm.opensdk.channel.MMessageActV2.send(new android.content.ContextWrapper(app) {
                    @Override
                    public String getPackageName() {
                        return "com.tencent.mm";
                    }
                }, answer);
                break;
            }
            case "nubia":
                // the device is a nubia phone whose identity service answers the given OAID
                org.robolectric.shadows.ShadowBuild.setManufacturer("nubia");
                NubiaIdentity.oaid = args.get(0);
                // Registers NubiaIdentity as the provider for the authority the device-ID lookup
                // queries. Its OAID is a static field, so it stays set for the rest of the test.
                Robolectric.setupContentProvider(NubiaIdentity.class, "cn.nubia.identity");
                System.out.println("device: nubia, OAID " + args.get(0));
                break;
            case "relaunch":
                // the app's process starts again (files kept)
                for (ActivityController<? extends Activity> controller : stack) {
                    controller.get().finish();
                }
                settle();
                System.out.println("relaunch");
                app.onCreate();
                launch();
                break;
            case "result": {
                // result OK|CANCELED [FILE]: the outside activity last started for a result answers; a
                // picker hands FILE as a content Uri, a camera writes FILE to the Uri it was given
                org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
                Intent data = null;
                if (args.size() > 1) {
                    java.io.File file = new java.io.File(args.get(1));
                    android.net.Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                    if (output != null) {
                        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
                            java.nio.file.Files.copy(file.toPath(), out);
                        }
                    } else {
                        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/" + file.getName());
                        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.FileInputStream(file));
                        data = new Intent().setData(picked);
                    }
                }
                System.out.println("result " + args + " to " + asked.intent);
                shadowOf(top()).receiveResult(asked.intent, args.get(0).equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                break;
            }
            case "permit": {
                // permit yes|no: the user answers the app's permission screen, last started
                org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
                // A permission request started by requestPermissions carries its names in this
                // extra, and every name gets the same answer.
                String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                boolean yes = args.get(0).equals("yes");
                int[] answers = new int[names.length];
                java.util.Arrays.fill(answers, yes ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
                if (yes) {
                    // For "yes", the permissions are also granted on the application shadow, so
                    // later permission checks by the app see them as held.
                    shadowOf(app).grantPermissions(names);
                }
                System.out.println("permit " + args.get(0) + " " + java.util.Arrays.toString(names));
                // Activity routes a result whose who starts with "@android:requestPermissions:" to
                // onRequestPermissionsResult, carrying the request code together with the names
                // and results.
                shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
                break;
            }
            case "toast":
                // prints the text of the last toast shown
                System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                break;
            case "fix": {
                // fix LAT LNG: the device's GPS reports a location
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(args.get(0)));
                fix.setLongitude(Double.parseDouble(args.get(1)));
                // The fix is stamped with the current wall-clock and elapsed-realtime times, so
                // code that checks its age sees it as new.
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                System.out.println("fix " + args);
                shadowOf(app.getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
                break;
            }
            case "sensor": {
                // sensor accel|magnet X Y Z: the accelerometer or magnetometer reads these values
                int type = args.get(0).equals("accel") ? android.hardware.Sensor.TYPE_ACCELEROMETER : android.hardware.Sensor.TYPE_MAGNETIC_FIELD;
                float[] values = {Float.parseFloat(args.get(1)), Float.parseFloat(args.get(2)), Float.parseFloat(args.get(3))};
                System.out.println("sensor " + args);
                // The event goes to every listener registered with the shadow SensorManager,
                // carrying exactly the three values given.
                shadowOf(app.getSystemService(android.hardware.SensorManager.class)).sendSensorEventToListeners(
                        org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(org.robolectric.shadows.ShadowSensor.newInstance(type)).setValues(values).build());
                break;
            }
            case "install": {
                // install PKG [SCHEME]: another app is on the device; its launcher activity also opens SCHEME: links
                android.content.ComponentName main = new android.content.ComponentName(args.get(0), args.get(0) + ".MainActivity");
                org.robolectric.shadows.ShadowPackageManager apps = shadowOf(app.getPackageManager());
                apps.addActivityIfNotPresent(main);
                android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
                launcher.addCategory(Intent.CATEGORY_LAUNCHER);
                apps.addIntentFilterForActivity(main, launcher);
                if (args.size() > 1) {
                    android.content.IntentFilter links = new android.content.IntentFilter(Intent.ACTION_VIEW);
                    links.addCategory(Intent.CATEGORY_DEFAULT);
                    links.addDataScheme(args.get(1));
                    apps.addIntentFilterForActivity(main, links);
                }
                System.out.println("install " + args);
                break;
            }
            case "strict":
                // from here on, as on Android, starting an activity that no app on the device has fails
                shadowOf(app).checkActivities(true);
                System.out.println("strict");
                break;
            case "bars": {
                // bars yes|no: the device shows a status bar and a three-button navigation bar, or none (Robolectric's
                // default; its choice outlives the test, so a test that says yes says no at its end)
                Class<?> ui = Class.forName("org.robolectric.shadows.SystemUi");
                boolean shown = args.get(0).equals("yes");
                java.lang.reflect.Field status = ui.getField(shown ? "STANDARD_STATUS_BAR" : "NO_STATUS_BAR");
                java.lang.reflect.Field nav = ui.getField(shown ? "THREE_BUTTON_NAVIGATION" : "NO_NAVIGATION_BAR");
                Method forDisplay = ui.getMethod("systemUiForDefaultDisplay"), behave = ui.getMethod("setBehavior", status.getType(), nav.getType());
                for (java.lang.reflect.AccessibleObject member : new java.lang.reflect.AccessibleObject[] {status, nav, forDisplay, behave}) {
                    member.setAccessible(true);
                }
                // systemUiForDefaultDisplay is called with no receiver, and its result gets the
                // chosen status and navigation bar behaviours.
                behave.invoke(forDisplay.invoke(null), status.get(null), nav.get(null));
                System.out.println("bars " + args.get(0));
                break;
            }
            case "sdcard":
                // sdcard DIR: the device's shared storage is the folder DIR
                org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(args.get(0)));
                System.out.println("sdcard " + args.get(0));
                break;
            case "file": {
                // file PATH BYTES: a file of BYTES bytes at PATH (a relative PATH is in the app's cache folder)
                java.io.File file = new java.io.File(args.get(0)).isAbsolute() ? new java.io.File(args.get(0)) : new java.io.File(app.getCacheDir(), args.get(0));
                file.getParentFile().mkdirs();
                java.nio.file.Files.write(file.toPath(), new byte[Integer.parseInt(args.get(1))]);
                System.out.println("file " + args);
                break;
            }
            case "state": {
                // prints what the user sees of the device: the clipboard, the screen kept on, the splash mask
                android.content.ClipData clip = app.getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
                View decor = top().getWindow().getDecorView();
                System.out.println("state: clipboard " + (clip == null ? null : clip.getItemAt(0).getText())
                        + ", keep screen on " + ((top().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
                        + ", splash mask " + (decor.findViewWithTag("SPLASH_MASK_TAG") != null));
                break;
            }
            default:
                // Any other first word is taken as a static call of the form Class.method, with
                // the remaining words as its arguments.
                result = call(head, args);
        }
        // Settling after every line means activities the line started or finished are already on
        // or off the stack before the next line runs.
        settle();
        return result;
    }

    /** Lets time pass on the main looper, in steps, so that other threads' posts are taken too. */
    public void passTime(long millis) throws InterruptedException {
        // Time passes in steps of at most 50 ms, so 120 ms becomes 50, 50 and 20. The 2 ms sleep
        // lets other threads post to the main looper before the next step runs it.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - done)));
            Thread.sleep(2);
            settle();
        }
    }

    private Object call(String target, List<String> args) throws Exception {
        // The last dot separates class from method, so "GameSdk.login" calls login on
        // com.quadazo.android.GameSdk. A class name that already has a dot is loaded as written.
        int dot = target.lastIndexOf('.');
        String className = target.substring(0, dot);
        Class<?> type = Class.forName(className.contains(".") ? className : "com.quadazo.android." + className);
        String name = target.substring(dot + 1);
        // The first public static method with this name and argument count is taken. Overloads
        // with the same count are not told apart by their parameter types.
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.size()
                    && java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(args.get(i), method.getParameterTypes()[i]);
                }
                Object result;
                try {
                    result = method.invoke(null, values);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    System.out.println("call " + target + args + " threw " + e.getCause());
                    return e.getCause();
                }
                System.out.println("call " + target + args + " -> " + result);
                return result;
            }
        }
        throw new NoSuchMethodException(target + " with " + args.size() + " arguments");
    }

    private static Object convert(String text, Class<?> type) {
        // "null" becomes null only for a reference parameter; for a primitive parameter it is
        // parsed like any other text.
        if (text.equals("null") && !type.isPrimitive()) {
            return null;
        }
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        // parseBoolean gives true only for "true" in any letter case, and false for every other
        // word.
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        // Any other parameter type, String included, receives the word unchanged.
        return text;
    }

    /** Splits on spaces; '...' or "..." keeps spaces inside one argument (JSON goes in single quotes). */
    static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        // quote holds the open quote character, or 0 outside quotes. any marks that the word had a
        // quoted part, so an empty '' still yields an empty argument. Example: a '' "b c" becomes
        // [a, "", b c], and runs of spaces yield no empty words.
        char quote = 0;
        boolean any = false;
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else word.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                any = true;
            } else if (c == ' ') {
                if (any || word.length() > 0) words.add(word.toString());
                word.setLength(0);
                any = false;
            } else {
                word.append(c);
            }
        }
        if (any || word.length() > 0) words.add(word.toString());
        return words;
    }

    private void shot(String file) throws IOException {
        View root = top().getWindow().getDecorView();
        // Each side is at least 1 pixel, since Bitmap.createBitmap rejects a zero width or height,
        // as before the window has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // the window's density, as Android's software drawing sets it (views' layer bitmaps are drawn at it)
        bitmap.setDensity(root.getResources().getDisplayMetrics().densityDpi);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot " + file + " of " + top().getClass().getSimpleName());
    }

    private void start(Intent intent) {
        // The previous top is paused and stopped unless it is already finishing; settle destroys
        // finishing activities itself.
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause().stop();
        }
        Class<? extends Activity> type;
        try {
            // The intent must name an explicit component. The launch intent has one, and settle
            // passes only intents whose component is in the app's package.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("activity started: " + type.getName());
        // setup takes the new activity through create, start, resume and visible before it becomes
        // the top.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        // The loop repeats while anything changed, because each lifecycle step or looper run can
        // start or finish further activities.
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Only explicit intents into the app's own package become activities on the stack.
                // Others are printed and dropped, though they are still removed from the queue.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else {
                    System.out.println("intent to outside the app: " + next);
                }
                changed = true;
            }
            // A copy is iterated because the stack is changed inside the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean wasTop = controller == stack.peek();
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    System.out.println("activity finished: " + controller.get().getClass().getName());
                    if (wasTop && stack.peek() != null) {
                        // When the top finishes, the activity below is restarted, started and
                        // resumed, so top() and its lifecycle match the screen the user returns
                        // to.
                        stack.peek().restart().start().resume();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
