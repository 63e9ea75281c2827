/*
 * Mutable per-stream record. Counters, timing and flags start at Java defaults. The owner and two
 * int-keyed SparseArrays are fixed at construction, while the arrays' contents may change.
 */
package net.sydalor.android.ads;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzafb;
import com.google.android.gms.internal.ads.zzfw;

public final class StreamState {

  public int flags;
  public long sequence;
  public long frameCount;
  public long totalBytes;
  public long lastTimeUs;
  public boolean started;
  public boolean keyFrame;
  public final zzafb owner;
  public final SparseArray payloadReaders;
  public final SparseArray auxiliaryReaders;
  public boolean seenHeader;

  public StreamState(zzafb owner) {
    this.owner = owner;
    // Both start empty. SparseArray maps int keys without boxing them.
    payloadReaders = new SparseArray<>();
    auxiliaryReaders = new SparseArray<>();
    byte[] streamPrefixFlags = new byte[128];
    new zzfw(streamPrefixFlags, 0, 0);
    this.seenHeader = false;
  }
}
