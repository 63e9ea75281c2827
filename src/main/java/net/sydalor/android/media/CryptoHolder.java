/*
 * Keeps a given MediaCodec.CryptoInfo alongside a new Pattern of zero encrypted and zero skipped
 * blocks; the constructor does not attach the pattern to the CryptoInfo.
 */
package net.sydalor.android.media;

import android.media.MediaCodec;

public final class CryptoHolder {

  /** The {@link MediaCodec.CryptoInfo}. */
  public final MediaCodec.CryptoInfo cryptoInfo;

  public final MediaCodec.CryptoInfo.Pattern pattern;

  public CryptoHolder(MediaCodec.CryptoInfo cryptoInfo) {
    this.cryptoInfo = cryptoInfo;
    pattern = new MediaCodec.CryptoInfo.Pattern(/* blocksToEncrypt= */ 0, /* blocksToSkip= */ 0);
  }

}
