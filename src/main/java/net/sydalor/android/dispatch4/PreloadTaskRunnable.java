/*
 * Runs one of two preload steps for a media period on behalf of the PreloadMediaSource held in
 * task.d; if prepareSource has already been called on that source, neither step does anything.
 * Kind 0 selects tracks for the period, stores the selection on the period and, if
 * onTracksSelected accepts it, continues loading from task.b. Any other kind optionally checks how
 * far the period has buffered past task.b and then continues loading. Whenever a step stops early,
 * the source's e() is called, and both branches require the period to be an AfNetworkCommand.
 */
package net.sydalor.android.dispatch4;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.source.preload.d_2;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

public final class PreloadTaskRunnable implements Runnable {
    public final MediaPeriod AdAPIAdapter;
    /**
     * This value chooses the step in run: 0 for track selection, and anything else for the
     * continue-loading step.
     */
    public final int AdProvider;
    public final d_2 tempInterstitialView;

    public PreloadTaskRunnable(d_2 task, MediaPeriod mediaPeriod, int i) {
        this.AdProvider = i;
        this.tempInterstitialView = task;
        this.AdAPIAdapter = mediaPeriod;
    }

    @Override
    public final void run() {
        int i = this.AdProvider;
        d_2 task = this.tempInterstitialView;
        MediaPeriod mediaPeriod = this.AdAPIAdapter;
        switch (i) {
            case 0:
                PreloadMediaSource preloadMediaSource = task.d;
                if (!preloadMediaSource.prepareSourceCalled()) {
                    AfNetworkCommand afNetworkCommand = (AfNetworkCommand) mediaPeriod;
                    TrackGroupArray trackGroups = afNetworkCommand.mediaPeriod.getTrackGroups();
                    // checkNotNull throws if w or v is null, so both must be set before this runs;
                    // the period id used for selection comes from the PeriodKey in w.second.
                    PeriodKey periodKey = (PeriodKey) Assertions.checkNotNull(preloadMediaSource.w).second;
                    TrackSelectorResult trackSelectorResult = null;
                    try {
                        trackSelectorResult = preloadMediaSource.m.selectTracks(preloadMediaSource.o, trackGroups, periodKey.periodId, Assertions.checkNotNull(preloadMediaSource.v));
                    } catch (ExoPlaybackException e) {
                        Log.e("PreloadMediaSource", "Failed to select tracks", e);
                    }
                    // An ExoPlaybackException leaves the result null, so a failed selection takes
                    // the same e() path as a null result.
                    if (trackSelectorResult == null) {
                        preloadMediaSource.e();
                        return;
                    }
                    ExoTrackSelection[] selections = trackSelectorResult.selections;
                    long startPositionUs = task.b;
                    SampleStream[] streams = new SampleStream[selections.length];
                    boolean[] streamFlags = new boolean[selections.length];
                    boolean[] selectionFlags = new boolean[selections.length];
                    // Java evaluates these arguments left to right, so the three arrays are
                    // created, sized to the selections, passed to selectTracksForPreload, and then
                    // stored together with its return value.
                    afNetworkCommand.trackSelection = new OptionalQueryCommand(selections, selectionFlags, streams, streamFlags, afNetworkCommand.selectTracksForPreload(selections, selectionFlags, streams, streamFlags, startPositionUs));
                    // Loading goes on only when onTracksSelected returns true; otherwise e() runs
                    // and nothing more is loaded here.
                    if (!preloadMediaSource.l.onTracksSelected(preloadMediaSource)) {
                        preloadMediaSource.e();
                        return;
                    } else {
                        afNetworkCommand.continueLoading(new LoadingInfo.Builder().setPlaybackPositionUs(task.b).build());
                        return;
                    }
                } else {
                    return;
                }
            default:
                long positionUs = task.b;
                PreloadMediaSource source = task.d;
                if (!source.prepareSourceCalled()) {
                    AfNetworkCommand command = (AfNetworkCommand) mediaPeriod;
                    // The buffered check runs only when task.c is true; when it is false, loading
                    // continues without asking.
                    if (task.c) {
                        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
                        // Long.MIN_VALUE is the Media3 marker for a period that has loaded to the
                        // end of its source.
                        if (bufferedPositionUs == Long.MIN_VALUE) {
                            source.l.onLoadedToTheEndOfSource(source);
                            source.e();
                            return;
                        } else if (!source.l.onContinueLoadingRequested(source, bufferedPositionUs - positionUs)) {
                            source.e();
                            return;
                        }
                    }
                    // This line is reached when task.c is false or when onContinueLoadingRequested
                    // returned true.
                    command.continueLoading(new LoadingInfo.Builder().setPlaybackPositionUs(positionUs).build());
                }
                return;
        }
    }
}
