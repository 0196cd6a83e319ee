/*
 * Passes a service binder from the binding callback to a waiting caller through a blocking queue.
 * onServiceConnected puts the binder in, and pollBinder takes it out with a timeout. Both switch
 * branches in each method do the same work, so the three constructors differ only in the mode
 * value they store. A second pollBinder call on one instance throws IllegalStateException.
 */
package com.google.zui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class BlockingServiceConnection implements ServiceConnection {
   public final LinkedBlockingQueue binders;
   public boolean bound;
   public int mode;

   public BlockingServiceConnection() {
      this(0);
   }

   public BlockingServiceConnection(int mode) {
      this.mode = mode;
      this.bound = false;
      this.binders = new LinkedBlockingQueue();
   }

   public BlockingServiceConnection(Object marker) {
      this(1);
   }

   // Waits up to five seconds for the connected binder; may be called only once.
   public final IBinder pollBinder() throws InterruptedException {
      LinkedBlockingQueue queue;
      switch(this.mode) {
      case 0:
         queue = this.binders;
         if(this.bound) {
            throw new IllegalStateException();
         } else {
            this.bound = true;
            // Returns null if no binder arrives within the timeout. bound is set before the wait,
            // so a call that times out still uses up the single poll.
            return (IBinder)queue.poll(5L, TimeUnit.SECONDS);
         }
      default:
         queue = this.binders;
         if(this.bound) {
            throw new IllegalStateException();
         } else {
            this.bound = true;
            return (IBinder)queue.poll(5L, TimeUnit.SECONDS);
         }
      }
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      LinkedBlockingQueue queue;
      switch(this.mode) {
      case 0:
         queue = this.binders;

         try {
            // The queue is unbounded, so put does not wait for space. An interrupt drops the
            // binder, and binders from later reconnections stay queued with nothing left to take
            // them.
            queue.put(binder);
            return;
         } catch (InterruptedException e) {
            return;
         }
      default:
         queue = this.binders;

         try {
            queue.put(binder);
            return;
         } catch (InterruptedException e) {
            return;
         }
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
