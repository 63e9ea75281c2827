/*
 * Implements the Media3 HlsPlaylistTracker.Factory contract by building a new
 * DefaultHlsPlaylistTracker on each createTracker call. All four arguments are forwarded unchanged
 * and in the same order. The factory holds no state of its own, so one instance can serve any
 * number of calls.
 */
package net.sydalor.android.hlstracker;

import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * Creates DefaultHlsPlaylistTracker instances.
 */
public final class HlsTrackerFactory implements HlsPlaylistTracker.Factory {
  @Override
  public HlsPlaylistTracker createTracker(
      HlsDataSourceFactory dataSourceFactory,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      HlsPlaylistParserFactory playlistParserFactory,
      CmcdConfiguration cmcdConfiguration) {
    return new DefaultHlsPlaylistTracker(
        dataSourceFactory,
        loadErrorHandlingPolicy,
        playlistParserFactory,
        cmcdConfiguration);
  }
}
