/*
 * ExtractorOutput that rejects every callback: track, endTracks and seekMap each throw
 * UnsupportedOperationException, so an extractor fails as soon as it reports a track or a seek
 * map.
 */
package net.sydalor.android.extractor2;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public final class UnsupportedExtractorOutput implements ExtractorOutput {

  @Override
  public TrackOutput track(int id, int type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void endTracks() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    throw new UnsupportedOperationException();
  }
}
