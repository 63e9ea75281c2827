package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzady;
import com.google.android.gms.internal.ads.zzafb;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzen;

public abstract class SampleReader {

  public final PacketScratch scratch;

  public zzady extractorInput;
  public zzafb trackOutput;
  public long timeUs;
  public io.reactivex.internal.functions.t buffer;
  public boolean released;
  public boolean seeking;
  public long position;
  public long bytesRead;
  public ReaderState state;
  public long durationUs;
  public int readState;
  public int sampleSize;

  /**
   * Creates a new instance.
   */
  public SampleReader() {
    // The scratch is final and built once; only the buffer is replaced by a release reset.
    scratch = new PacketScratch(0);
    buffer = new io.reactivex.internal.functions.t(8, false);
  }

  public abstract long readDurationUs(zzen extractorInput);

  /**
   * @throws zzaz If the data cannot be read.
   */
  public abstract boolean readSample(zzen extractorInput, long position, io.reactivex.internal.functions.t readEnd) throws zzaz;

  /**
   * Resets the reader. When {@code released} is true the buffer and byte count are
   * cleared as well.
   */
  public void reset(boolean released) {
    // A released reader drops its buffer and byte count and returns to read state 0; otherwise
    // only read state 1 is set and bytesRead is kept.
    if (released) {
      buffer = new io.reactivex.internal.functions.t(8, false);
      bytesRead = 0L;
      readState = 0;
    } else {
      readState = 1;
    }
    // Both paths clear the position to -1 and the time to zero, so a later read starts with no
    // current position.
    position = -1;
    timeUs = 0;
  }

  public void setTimeUs(long timeUs) {
    this.timeUs = timeUs;
  }

}
