/*
 * Adapter that lets a plain Runnable serve as a map GL callback. a(gl) runs the task and ignores
 * the GL10 argument.
 */
package com.google.maprender;

import com.tencent.mapsdk.internal.lv;

import javax.microedition.khronos.opengles.GL10;

public final class GlRunnableCallback implements lv.a_2 {
   public final Runnable task;

   public GlRunnableCallback(Runnable task) {
      this.task = task;
   }

   @Override
   public final void a(GL10 gl) {
      this.task.run();
   }
}
