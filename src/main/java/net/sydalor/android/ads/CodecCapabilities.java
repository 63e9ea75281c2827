/*
 * Holds codec info and a flag that is 1 when any of three encoding options is set, for example
 * (false, true, false), and 0 only when all are false; the int argument has no effect.
 */
package net.sydalor.android.ads;

import android.media.MediaCodecInfo;

public final class CodecCapabilities {
  public final int flag;
  public MediaCodecInfo[] codecInfos;

  public CodecCapabilities(int i, boolean experimentEncodingEnabled, boolean multiChannelEncodingEnabled,
                       boolean useWorkaroundSingleChannelEncoder) {
    this.flag = (experimentEncodingEnabled || multiChannelEncodingEnabled || useWorkaroundSingleChannelEncoder) ? 1 : 0;
  }

}
