/*
 * Runnable that carries an integer selector and an untyped payload. run casts the payload to
 * whatever type that selector expects, so a mismatched pair fails with ClassCastException. The
 * jobs range from log cleanup, finishing an activity and frame callbacks to Bugly task deadlines,
 * beacon property and event reports, and delivering OAID results. Case 5 reschedules a new
 * instance of itself until its deadline has passed.
 */
package com.google.common;

import android.content.Context;
import android.view.Choreographer;
import android.view.View;

import com.google.androidgamesdk.ChoreographerCallback;
import com.google.location.LocationBridgeAdapter;
import com.google.click.ViewClickListener;
import com.google.ui.ActivityHolder;
import com.tencent.bugly.proguard.ak;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.au;
import com.tencent.bugly.proguard.r;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tmsbeacon.core.scheduler.ErrorReporter;
import com.tencent.tmsbeacon.scheduler.TaskScheduler;
import com.tencent.tmsbeacon.a.c.e;
import com.tencent.tmsbeacon.a.d.g;
import com.tencent.tmsbeacon.d.h;
import com.tencent.tmsbeacon.module.EventModule;
import com.tencent.tmsqmsp.oaid2.m;
import com.tencent.tmsqmsp.oaid2.m0;
import com.tencent.tmsqmsp.oaid2.n0;

import java.util.Map;

// Runs one of several deferred tasks on the payload, chosen by taskType.
public final class TaskRunnable implements Runnable {
   public final Object payload;
   public final int taskType;

   public TaskRunnable(int taskType, Object payload) {
      this.taskType = taskType;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.taskType) {
      case 0:
         try {
            // Errors from the log cleanup go to the error file through logThrowable instead of
            // propagating.
            LocationBridgeAdapter.cleanOldLogs((LocationBridgeAdapter)this.payload);
         } catch (Exception ex) {
            AppLogger.logThrowable(ex);
         }
         break;
      case 1:
         ((ActivityHolder)this.payload).activity.finish();
         break;
      case 2: {
         ViewClickListener listener = (ViewClickListener)this.payload;
         ((View)listener.callback).setVisibility(4);
         ((com.baidu.oauth.sdkbqt.view.a_2)listener.owner).f.reload();
         break;
      }
      case 3:
         // Choreographer.getInstance is per thread, so this must run on a thread with a Looper.
         Choreographer.getInstance().postFrameCallback((ChoreographerCallback)this.payload);
         break;
      case 4:
         // au's own a(au) is not public in the served Bugly.
         try {
            java.lang.reflect.Method run = au.class.getDeclaredMethod("a", au.class);
            run.setAccessible(true);
            run.invoke(null, this.payload);
         } catch (ReflectiveOperationException ex) {
            // A reflection failure is handed to al.a, and the task is not run.
            al.a(ex);
         }
         break;
      case 5: {
         long now = System.currentTimeMillis();
         r task = (r)this.payload;
         // r's own b(r) (its deadline) is not public in the served Bugly.
         long deadline;
         try {
            java.lang.reflect.Method read = r.class.getDeclaredMethod("b", r.class);
            read.setAccessible(true);
            deadline = (Long)read.invoke(null, task);
         } catch (ReflectiveOperationException ex) {
            al.a(ex);
            return;
         }
         // While the deadline is ahead, a fresh case-5 runnable is scheduled 5 seconds past it.
         // For example, now 1000 and deadline 4000 give a delay of 3000 + 5000 = 8000 ms. Only
         // after the deadline does the task get a(3, false) and then a().
         if(now < deadline) {
            ak.a().a(new TaskRunnable(5, task), deadline - now + 5000L);
            return;
         }

         task.a(3, false);
         task.a();
         break;
      }
      case 6:
         TencentMapInitializer.doClearCache((Context)this.payload);
         break;
      case 7: {
         // Passes one less than b().e() to c_2.d().a. It then schedules code 1 with zero delay and
         // marks the scheduler as not started.
         com.tencent.tmsbeacon.base.net.c_2.d().a(com.tencent.tmsbeacon.d.b.b().e() - 1);
         TaskScheduler scheduler = (TaskScheduler)this.payload;
         scheduler.scheduleWithCode(0L, 1);
         TaskScheduler.setStarted(scheduler, false);
         break;
      }
      case 8:
         // Length goes at offset 0, the data from offset 10; the mapping grows when it no longer fits.
         try {
            g store = (g)this.payload;
            // Holding this lock keeps concurrent writers from interleaving in the mapped buffer.
            // The properties text is encoded as ISO8859-1 before g.a processes it, and a null
            // result writes nothing.
            synchronized(g.a(store)) {
               byte[] data = g.a(g.b(store).toString().getBytes("ISO8859-1"));
               if(data != null) {
                  // For example, 100 bytes of data need 110. If g.c reports less than that, g.a
                  // and g.b are given the larger size before the write.
                  if(data.length + 10 > g.c(store)) {
                     g.a(store, data.length + 10);
                     g.b(store, g.c(store));
                  }

                  g.d(store).putInt(0, data.length);
                  g.d(store).position(10);
                  g.d(store).put(data);
                  g.d(store).force();
               }
            }
         } catch (Exception ex) {
            // A write failure is reported under code 504 rather than thrown.
            ErrorReporter.getInstance().report("504", "[properties] write to file error!", ex);
         }
         break;
      case 9: {
         e deviceInfo = e.l();
         com.tencent.tmsbeacon.a.c.g appInfo = com.tencent.tmsbeacon.a.c.g.e();
         com.tencent.tmsbeacon.c.a.c_2 reporter = (com.tencent.tmsbeacon.c.a.c_2)this.payload;
         // Fills keys A19, A85, A20 and A69 from device and app info, then passes the whole map to
         // b(reporter).a. A85 is Y or N according to b.d.
         com.tencent.tmsbeacon.c.a.c_2.a(reporter).put("A19", deviceInfo.q());
         com.tencent.tmsbeacon.c.a.c_2.a(reporter).put("A85", com.tencent.tmsbeacon.a.c.b.d ? "Y" : "N");
         com.tencent.tmsbeacon.c.a.c_2.a(reporter).put("A20", appInfo.j());
         com.tencent.tmsbeacon.c.a.c_2.a(reporter).put("A69", appInfo.k());
         com.tencent.tmsbeacon.c.a.c_2.b(reporter).a(com.tencent.tmsbeacon.c.a.c_2.a(reporter));
         break;
      }
      case 10:
         ((h)this.payload).c();
         break;
      case 11:
         try {
            com.tencent.tmsbeacon.event.a.a_2 eventStore = com.tencent.tmsbeacon.event.a.a_2.a();
            // Reads the counts stored for t_r_e and t_n_e and hands both to EventModule.a. Any
            // Throwable is logged and reported under code 204.
            Map<String, Integer> realtimeCounts = eventStore.b("t_r_e");
            Map<String, Integer> normalCounts = eventStore.b("t_n_e");
            EventModule.a((EventModule)this.payload, realtimeCounts, normalCounts);
         } catch (Throwable ex) {
            com.tencent.tmsbeacon.base.util.c_2.a(ex);
            ErrorReporter.getInstance().report("204", "error while storageReport", ex);
         }
         break;
      case 12:
         m.a((m)this.payload);
         break;
      default: {
         // Every taskType above 12, and any negative value, lands here with an n0 payload. When
         // its listener is set, it receives true and m0.a(n0.b(target)) if m0.a() holds, and
         // otherwise false with empty strings. A failure also reports false.
         Object target = this.payload;
         try {
            if(m0.a()) {
               if(n0.a((n0)target) != null) {
                  n0.a((n0)target).onResult(true, "", m0.a(n0.b((n0)target)));
               }
            } else if(n0.a((n0)target) != null) {
               n0.a((n0)target).onResult(false, "", "");
            }
         } catch (Throwable ex) {
            n0 request = (n0)target;
            if(n0.a(request) != null) {
               n0.a(request).onResult(false, "", "");
            }

            ex.printStackTrace();
         }
         break;
      }
      }

   }
}
