/*
 * Wraps a MediaCodec together with the HandlerThread and CodecHandler that service it, plus a slot
 * for an error raised on another thread. When released is true, flushAndWait clears the handler's
 * queue, calls zzd on the zzdm signal, posts message 3 and then calls zza on the signal, a call
 * that can be interrupted. rethrowError throws a stored RuntimeException. A static deque hands out
 * PooledMessage objects and creates a new one when it is empty.
 */
package net.sydalor.android.ads;

import android.media.MediaCodec;
import android.os.HandlerThread;

import com.google.android.gms.internal.ads.zzdj;
import com.google.android.gms.internal.ads.zzdm;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

import net.sydalor.android.media.CodecHandler;

public final class CodecWrapper {
   public final MediaCodec codec;
   /**
    * getAndSet(null) in rethrowError takes and clears the error in one step, so a stored error is
    * thrown at most once.
    */
   public final AtomicReference pendingError;
   public final zzdm pendingSignal;
   public boolean released;
   public final HandlerThread thread;
   /**
    * The constructor does not set this, so it must be assigned before flushAndWait runs with
    * released true, or that call throws NullPointerException.
    */
   public CodecHandler handler;
   public static final ArrayDeque pool = new ArrayDeque();
   public static final Object poolLock = new Object();

   public CodecWrapper(MediaCodec codec, HandlerThread thread) {
      zzdm signal = new zzdm(zzdj.zza);
      this.pendingSignal = signal;
      this.codec = codec;
      this.thread = thread;
      this.pendingError = new AtomicReference();
   }

   public static PooledMessage obtain() {
      ArrayDeque messages = pool;
      synchronized(messages) {
         PooledMessage message;
         if(!pool.isEmpty()) {
            message = (PooledMessage)pool.removeFirst();
         } else {
            message = new PooledMessage();
         }

         return message;
      }
   }

   public final void flushAndWait() {
      if(this.released) {
         try {
            // Queued messages and callbacks are dropped before message 3 is posted, so none of
            // them can run after it.
            this.handler.removeCallbacksAndMessages(null);
            this.pendingSignal.zzd();
            this.handler.obtainMessage(3).sendToTarget();
            this.pendingSignal.zza();
         } catch (InterruptedException interrupted) {
            // The interrupt flag is restored before the interrupt becomes an unchecked exception.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(interrupted);
         }
      }
   }

   public final void rethrowError() {
      RuntimeException error = (RuntimeException)this.pendingError.getAndSet((Object)null);
      if(error != null) {
         throw error;
      }
   }
}
