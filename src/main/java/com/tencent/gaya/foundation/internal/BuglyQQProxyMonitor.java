/*
 * Hooks an object's callback by reflection. It scans the object's fields for one whose value or
 * declared type has a fixed set of method signatures and swaps it for a dynamic proxy handled with
 * this monitor. buildSignature renders each method as its return type, a colon, a parenthesized
 * parameter list with trailing commas, and "$$". The per-class check concatenates those for all
 * declared methods and compares the result with one fixed string. installCallback changes at most
 * one field and reports whether it did.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;

import com.google.apollo.ProxyInvocationHandler;
import com.tencent.gaya.foundation.monitor.bugly.BuglyQQMonitor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class BuglyQQProxyMonitor
  extends BuglyQQMonitor
{
  /**
   * fullSignatures equals the string both checks compare against. partialSignatures is its first
   * entry alone.
   */
  private final String fullSignatures;
  private final String partialSignatures;
  
  public BuglyQQProxyMonitor()
  {
    this.fullSignatures = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$";
    this.partialSignatures = "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$";
  }
  
  /**
   * Exposes the single-method form that the checks concatenate.
   */
  public static String describeMethod(Method method)
  {
    return buildSignature(method);
  }
  
  /**
   * Checks a declared type, used when the field is still null; only declared methods count, not
   * inherited ones. The concatenation follows getDeclaredMethods order, which the JDK does not
   * specify. So a match needs the class to have exactly the five listed methods, returned in that
   * order.
   */
  private static boolean hasHookSignature(Class<?> type)
  {
    if (type == null) {
      return false;
    }
    Method[] methods = type.getDeclaredMethods();
    StringBuilder builder = new StringBuilder();
    int j = methods.length;
    int i = 0;
    while (i < j)
    {
      builder.append(buildSignature(methods[i]));
      i += 1;
    }
    String signatures = builder.toString();
    if (!type.isInterface()) {
      "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signatures);
    }
    return (!TextUtils.isEmpty(signatures)) && ("boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signatures));
  }
  
  // Builds "returnType:(param1,param2,)$$" for a method
  private static String buildSignature(Method method)
  {
    StringBuilder builder = new StringBuilder();
    // Class.getName gives binary names, so a byte[] return shows as "[B". Example: boolean
    // f(boolean, String) gives "boolean:(boolean,java.lang.String,)$$".
    builder.append(method.getReturnType().getName());
    builder.append(":(");
    Class[] parameterTypes = method.getParameterTypes();
    for (Class parameterType : parameterTypes)
    {
      builder.append(parameterType.getName());
      builder.append(",");
    }
    return builder.append(")$$").toString();
  }
  
  /**
   * Same test as hasHookSignature, but on the runtime class of a live value. null is never
   * hookable.
   */
  private static boolean isHookableObject(Object object)
  {
    if (object == null) {
      return false;
    }
    Method[] methods = object.getClass().getDeclaredMethods();
    StringBuilder builder = new StringBuilder();
    int j = methods.length;
    int i = 0;
    while (i < j)
    {
      builder.append(buildSignature(methods[i]));
      i += 1;
    }
    String signatures = builder.toString();
    if (!object.getClass().isInterface()) {
      "boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signatures);
    }
    return (!TextUtils.isEmpty(signatures)) && ("boolean:(boolean,java.lang.String,java.lang.String,java.lang.String,java.lang.String,long,java.lang.String,java.lang.String,java.lang.String,java.lang.String,)$$[B:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$java.lang.String:(boolean,java.lang.String,java.lang.String,java.lang.String,long,)$$boolean:(boolean,)$$void:(boolean,)$$".equals(signatures));
  }
  
  @Override
  public final String getSourceName()
  {
    // Source label sent in this monitor's hook-success event.
    return "buglyqqpro";
  }
  
  // Replaces the first non-library field whose value or type matches the hooked signature with a proxy
  @Override
  public final boolean installCallback(Object target)
  {
    try
    {
      target.getClass();
      // Only fields declared on the target's own class are scanned, in getDeclaredFields order.
      // Primitives and types whose names contain "java" or "android" are skipped.
      for (Field field : target.getClass().getDeclaredFields())
      {
        if (!field.getType().isPrimitive() && !field.getType().getName().contains("java")
            && !field.getType().getName().contains("android"))
        {
          field.getName();
          field.getType().getName();
          boolean madeAccessible;
          // Accessibility is opened only if needed, and restored after a successful swap.
          if (!field.isAccessible())
          {
            field.setAccessible(true);
            madeAccessible = true;
          }
          else
          {
            madeAccessible = false;
          }
          Object value = field.get(target);
          if (isHookableObject(value))
          {
            // The proxy implements only the interfaces the value's class declares directly.
            // ProxyInvocationHandler receives this monitor and the original value.
            Class[] interfaces = value.getClass().getInterfaces();
            field.set(target, Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces, new ProxyInvocationHandler(0, this, value)));
            if (madeAccessible) {
              field.setAccessible(false);
            }
            return true;
          }
          // A null field is filled only when retryCount is above zero and the declared type
          // matches. An interface type with no superinterfaces is proxied itself, with no original
          // value behind it.
          if (value == null && retryCount > 0 && hasHookSignature(field.getType()))
          {
            Class[] interfaces = field.getType().getInterfaces();
            Class[] proxyTypes = interfaces.length == 0 ? new Class[] { field.getType() } : interfaces;
            field.set(target, Proxy.newProxyInstance(target.getClass().getClassLoader(), proxyTypes, new ProxyInvocationHandler(0, this, null)));
            if (madeAccessible) {
              field.setAccessible(false);
            }
            return true;
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any reflection failure stops the scan and yields false.
      e.printStackTrace();
    }
    return false;
  }
}
