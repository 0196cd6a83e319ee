package com.google.apollo;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs tasks on one shared handler; a task stays in pending until it has run
 * (task.CallbackDispatcher opcode 21).
 */
public final class TaskRunner {
    public static Handler handler;
    public final List<Runnable> pending = new ArrayList<>();
}
