/*
 * Picks and toggles the caption track by rebuilding a DefaultTrackSelector's parameters. Each
 * operation first finds the text renderer in the selector's current mapped track info. Candidate
 * captions are then scanned from that renderer's groups, and the result is applied as a selection
 * override, a cleared override or a renderer-disabled flag. Until tracks are mapped,
 * currentMappedTrackInfo is null, so no renderer is found and no caption candidate is returned.
 */
package com.torneren.android.app.videoplayer

import androidx.media3.common.C.FORMAT_HANDLED
import androidx.media3.common.C.TRACK_TYPE_TEXT
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

@UnstableApi
class TrackSelectionHelper(private val trackSelector: DefaultTrackSelector) {
    /**
     * Locates one track by renderer, group and track position, and keeps the group array that the
     * override is keyed on.
     */
    class TrackInfo(
        var rendererIndex: Int,
        var groupIndex: Int,
        var trackIndex: Int,
        var format: Format,
        var trackGroups: TrackGroupArray
    )

    /**
     * This generates a Java overload without trackInfo, where the default is computed from the
     * player's tracks at call time.
     */
    @JvmOverloads
    fun setClosedCaptionsTrack(player: ExoPlayer, trackInfo: TrackInfo? = getEnglishCaptions(player)) {
        /**
         * When there is no caption candidate, any override on the text renderer is dropped so the
         * selector falls back to its own choice.
         */
        if (trackInfo == null) {
            val rendererIndex = findTextRendererIndex(player)
            trackSelector.buildUponParameters().run {
                clearSelectionOverrides(rendererIndex)
                // Inside run, this is the parameters builder, so the cleared override takes effect
                // only once it is set back on the selector.
                trackSelector.setParameters(this)
            }
            return
        }

        /**
         * This selects track j within group i of the renderer's groups.
         */
        val override = DefaultTrackSelector.SelectionOverride(
            trackInfo.groupIndex,
            trackInfo.trackIndex
        )
        /**
         * The override is stored against the exact TrackGroupArray, so it stops applying if the
         * renderer's groups change.
         */
        trackSelector.buildUponParameters()
            .setSelectionOverride(trackInfo.rendererIndex, trackInfo.trackGroups, override)
            .let { trackSelector.setParameters(it) }
    }

    /**
     * Figure out which renderer is for the text track
     * @param player The ExoPlayer instance
     * @return An index or -1 (not found)
     */
    fun findTextRendererIndex(player: ExoPlayer?): Int {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        player?.let {
            mappedTrackInfo?.let {
                // The first renderer that the player reports as TRACK_TYPE_TEXT wins; for example,
                // renderers video, audio, text give 2.
                for (i in 0..<mappedTrackInfo.rendererCount) {
                    if (TRACK_TYPE_TEXT == player.getRendererType(i)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * Find the first english subtitle, or the first supported captions from the list of available, else null
     * @param player The player instance
     * @return TrackInfo Object containing info on the track, null indicates no captions available
     */
    fun getEnglishCaptions(player: ExoPlayer): TrackInfo? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val rendererIndex = findTextRendererIndex(player)

        // This guards against a missing text renderer or unmapped tracks before any group is
        // indexed.
        if (rendererIndex < 0 || mappedTrackInfo == null || rendererIndex >= mappedTrackInfo.rendererCount) {
            return null
        }

        // The label lets this@groups refer to the whole array rather than to the single group in
        // the inner with.
        with(mappedTrackInfo.getTrackGroups(rendererIndex)) groups@{
            var fallbackCaptions: TrackInfo? = null
            for (i in 0..<length) {
                with(get(i)) {
                    for (j in 0..<length) {
                        val format = getFormat(j)
                        // Tracks that the renderer cannot fully handle are skipped entirely, even
                        // when they are English.
                        if (mappedTrackInfo.getTrackSupport(rendererIndex, i, j)
                            == FORMAT_HANDLED
                        ) {
                            // The match ignores case, so "EN" matches too, while a null language
                            // never matches.
                            if ("en".equals(format.language, ignoreCase = true)
                            ) {
                                return TrackInfo(rendererIndex, i, j, format, this@groups)
                            }
                            // Only the first handled track in scan order is kept. For example,
                            // with French in group 0 and no English anywhere, group 0's track is
                            // returned.
                            if (fallbackCaptions == null) {
                                fallbackCaptions = TrackInfo(
                                    rendererIndex,
                                    i,
                                    j,
                                    format,
                                    this@groups
                                )
                            }
                        }
                    }
                }
            }
            return fallbackCaptions
        }
    }

    fun isCaptionsEnabled(player: ExoPlayer): Boolean {
        val rendererIndex = findTextRendererIndex(player)

        // A disabled text renderer counts as captions off, whatever overrides exist.
        if (trackSelector.parameters.getRendererDisabled(rendererIndex)) {
            return false
        }

        val trackInfo = getEnglishCaptions(player)
        // Captions count as on only when an override exists for the same group array as the
        // current candidate; automatic selection without an override reads as off.
        return trackInfo?.let { trackSelector.parameters.hasSelectionOverride(rendererIndex, trackInfo.trackGroups) } ?: false
    }

    fun setClosedCaptionsState(player: ExoPlayer, enable: Boolean) {
        val rendererIndex = findTextRendererIndex(player)
        // Only the disabled flag changes and overrides stay in place, so re-enabling brings back
        // the earlier selection.
        trackSelector.buildUponParameters()
            .setRendererDisabled(rendererIndex, !enable)
            .let { trackSelector.setParameters(it) }
    }
}
