/*
 * Counts consecutive failed responses and records a time before which further requests are held
 * back. recordResponseCode updates the count and that time, isRequestAllowed reads them, and both
 * run under the instance lock.
 */
package net.sydalor.android.gp;

import com.google.firebase.installations.Utils;

import java.util.concurrent.TimeUnit;

public final class RetryBackoff {
  public static final long DEFAULT_BACKOFF_MS = TimeUnit.HOURS.toMillis(24);
  public static final long MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30);
  /**
   * Number of failures since the last success. Zero lets every request through, whatever the retry
   * time says.
   */
  public int failureCount;

  public final Utils utils;
  public long retryAfterTime;

  public RetryBackoff() {
    utils = Utils.getInstance();
  }

  public final synchronized boolean isRequestAllowed() {
    if (failureCount == 0) {
      return true;
    }
    long now = utils.currentTimeInMillis();
    // The comparison is strict, so a request at exactly retryAfterTime is still refused.
    return now > retryAfterTime;
  }

  // Updates the backoff state from a response code.
  public final void recordResponseCode(int responseCode) {
    synchronized (this) {
      // Codes 2xx, 401 and 404 reset the count to zero, and every other code counts as a failure.
      if (!(responseCode >= 200 && responseCode < 300) && responseCode != 401 && responseCode != 404) {
        failureCount++;
        long backoffMillis;
        synchronized (this) {
          // Rate limiting and server errors back off exponentially; other failures wait the default period.
          if (responseCode != 429
              && (responseCode < 500 || responseCode >= 600)) {
            backoffMillis = DEFAULT_BACKOFF_MS;
          } else {
            double exponentialBackoff =
                Math.pow(2, this.failureCount) + utils.getRandomDelayForSyncPrevention();
            backoffMillis = (long) Math.min(exponentialBackoff, MAX_BACKOFF_MS);

          }
        }
        // Example: a 503 that makes the third failure gives 2^3 = 8 plus the random delay, capped
        // at MAX_BACKOFF_MS, added to the current time.
        retryAfterTime = utils.currentTimeInMillis() + backoffMillis;
      } else {
        synchronized (this) {
          this.failureCount = 0;
        }
      }
    }
  }
}
