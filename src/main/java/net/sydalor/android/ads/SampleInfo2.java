/*
 * Immutable record of one sample: its index, its time and whether it is a key frame.
 */
package net.sydalor.android.ads;

public final class SampleInfo2 {
  public final long timeUs;
  public final boolean keyFrame;
  public final int sampleIndex;

  public SampleInfo2(int sampleIndex, long timeUs, boolean keyFrame) {
    this.timeUs = timeUs;
    this.keyFrame = keyFrame;
    this.sampleIndex = sampleIndex;
  }
}
