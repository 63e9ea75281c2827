package net.sydalor.android.advertising;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The {@link ThreadPoolHolder} holds a shared single-thread executor and an optional scheduler,
 * and registers shutdown hooks that shut both down when the process exits.
 */
public final class ThreadPoolHolder {
  /**
   * Created eagerly, so the executor and both shutdown hooks exist as soon as this class is
   * initialized.
   */
  public static final ThreadPoolHolder INSTANCE = new ThreadPoolHolder();
  public boolean shuttingDown = false;
  public final ExecutorService executor;
  public ScheduledExecutorService scheduler;

  public ThreadPoolHolder() {
    // With a single thread, tasks run one at a time in the order they were submitted.
    this.executor = Executors.newFixedThreadPool(1);
    // Two hooks are registered, one for the fixed pool and one for the scheduler.
    Runtime.getRuntime().addShutdownHook(new ShutdownHook(this, 0));
    Runtime.getRuntime().addShutdownHook(new ShutdownHook(this, 1));
  }

  public static void postToMainThread(Runnable runnable) {
    (new Handler(Looper.getMainLooper())).post(runnable);
  }

  public final void execute(Runnable runnable) {
    try {
      // After shutdown begins, runnables are silently dropped rather than rejected.
      if (!shuttingDown) {
        this.executor.execute(runnable);
      }
    } catch (RejectedExecutionException rejected) {
      // The pool may be shut down between the flag check and the submission.
      if (!this.executor.isShutdown()) {
        throw rejected;
      }
    } catch (InternalError error) {
      String message = error.getLocalizedMessage();
      // The result of contains is discarded, so the error is always rethrown.
      message.contains("shutdown");
      throw error;
    }

  }
}
