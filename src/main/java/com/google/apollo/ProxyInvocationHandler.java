/*
 * Dynamic-proxy handler that intercepts calls meant for a crash callback. In mode 0 it checks each
 * call's method signature, and for the ten-argument boolean callback it builds a CrashRecord and
 * passes it to the reporter. It then forwards the call to the fallback object or, when there is
 * none, returns a default for the return type. In any other mode every call is forwarded straight
 * to the fallback.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.BaseCrashMonitor;
import com.tencent.gaya.foundation.internal.BuglyQQProxyMonitor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {

    /**
     * Only 0 gets the recording behaviour; every other value takes the plain forwarding path.
     */
    public final int mode;
    /**
     * In mode 0 this is cast to the monitor type before reportCrash is called on it.
     */
    public final Object reporter;
    public final Object fallback;

    public ProxyInvocationHandler(int mode, Object reporter, Object fallback) {
        this.mode = mode;
        this.reporter = reporter;
        this.fallback = fallback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (mode) {
            case 0: {

                Object result = null;

                try {

                    // This is an exact string match on the signature from describeMethod. Any other method
                    // skips crash recording but still reaches the fallback below.
                    if (BuglyQQProxyMonitor.describeMethod(method).equals("boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$")) {

                        BaseCrashMonitor.noOp();

                        // args[2] is skipped and the others are mapped in order. args[5] must be a
                        // boxed Long for the unboxing cast to succeed.
                        CrashRecord crashRecord = new CrashRecord(
                                (Boolean) args[0], // nativeCrashFlag
                                (String) args[1],  // crashSubType
                                (String) args[3],  // crashAddress(cause)
                                (String) args[4],  // crashStack
                                (long) args[5],    // crashTime
                                (String) args[6],  // userId
                                (String) args[7],  // deviceId
                                (String) args[8],  // crashUUID
                                (String) args[9]   // processName
                        );

                        ((BuglyQQProxyMonitor) reporter).reportCrash(crashRecord, "buglyqqpro");
                    }

                    BaseCrashMonitor.noOp();

                } catch (Exception e) {
                    BaseCrashMonitor.noOp();
                    e.printStackTrace();
                }

                if (fallback != null) {
                    // Exceptions from the fallback call are not caught here and propagate to the
                    // proxy's caller.
                    result = method.invoke(fallback, args);
                } else {
                    // getGenericReturnType().toString() gives "class java.lang.String" for String,
                    // "class [B" for byte[] and plain "boolean" or "void" for primitives. Any
                    // other type leaves result null.
                    String returnType = method.getGenericReturnType().toString();
                    if (returnType.equals("class java.lang.String")) {
                        BaseCrashMonitor.noOp();
                        result = "";
                    } else if (returnType.equals("class [B")) {
                        BaseCrashMonitor.noOp();
                        result = new byte[0];
                    } else if (returnType.equals("boolean")) {
                        BaseCrashMonitor.noOp();
                        result = false;
                    } else if (returnType.equals("void")) {
                        BaseCrashMonitor.noOp();
                    } else {
                        BaseCrashMonitor.noOp();
                    }
                }

                return result;
            }
        }

        // Forwarding path for all non-zero modes; invocation failures are printed and null is
        // returned.
        try {
            return method.invoke(fallback, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }
}
