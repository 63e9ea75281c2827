/*
 * Groups a lock object with a volatile state that starts at 1 and a volatile timestamp that starts
 * at 0.
 */
package net.sydalor.android.ads;

public final class SyncState {
  public final Object lock = new Object();
  public volatile int state = 1;
  public volatile long timestamp = 0L;
}
