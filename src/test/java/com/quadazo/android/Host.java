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
    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public Host launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        settle();
        return this;
    }

    public Activity top() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /** Runs one script line; a call returns its result. */
    public Object run(String line) throws Exception {
        List<String> words = split(line.trim());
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
            default:
                result = call(head, args);
        }
        settle();
        return result;
    }

    /** Lets time pass on the main looper, in steps, so that other threads' posts are taken too. */
    public void passTime(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - done)));
            Thread.sleep(2);
            settle();
        }
    }

    private Object call(String target, List<String> args) throws Exception {
        int dot = target.lastIndexOf('.');
        String className = target.substring(0, dot);
        Class<?> type = Class.forName(className.contains(".") ? className : "com.quadazo.android." + className);
        String name = target.substring(dot + 1);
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
        if (text.equals("null") && !type.isPrimitive()) {
            return null;
        }
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        return text;
    }

    /** Splits on spaces; '...' or "..." keeps spaces inside one argument (JSON goes in single quotes). */
    static List<String> split(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot " + file + " of " + top().getClass().getSimpleName());
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause().stop();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("activity started: " + type.getName());
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else {
                    System.out.println("intent to outside the app: " + next);
                }
                changed = true;
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean wasTop = controller == stack.peek();
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    System.out.println("activity finished: " + controller.get().getClass().getName());
                    if (wasTop && stack.peek() != null) {
                        stack.peek().restart().start().resume();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
