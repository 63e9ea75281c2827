package net.sydalor.android.advertising;

import com.amazon.device.ads.DtbLog;

import java.util.concurrent.ExecutorService;

/**
 * ShutdownHook marks the {@link ThreadPoolHolder} as shutting down and shuts down either its
 * fixed thread pool or its scheduler when the process exits.
 */
public final class ShutdownHook extends Thread {
  public final int mode;
  public final ThreadPoolHolder owner;

  /**
   * Constructor for the {@link ShutdownHook}.
   *
   * @param owner The instance of {@link ThreadPoolHolder} whose executor is shut down.
   * @param mode 0 shuts down the fixed thread pool, any other value the scheduler.
   */
  public ShutdownHook(ThreadPoolHolder owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        // The flag is set before shutdown so that ThreadPoolHolder.execute stops handing over new
        // tasks.
        ThreadPoolHolder.INSTANCE.shuttingDown = true;
        DtbLog.debug("App is shutting down, terminating the fixed thread pool");
        this.owner.executor.shutdown();
        return;
      default:
        ThreadPoolHolder.INSTANCE.shuttingDown = true;
        DtbLog.debug("App is shutting down, terminating the thread pool");
        ExecutorService scheduler = this.owner.scheduler;
        // The scheduler may be null, so the pool is shut down only when it was created.
        if (scheduler != null) {
          scheduler.shutdown();
        }
    }
  }
}
