package com.welredor.android

import kotlin.math.max

/**
 * Media playback state machine.
 *
 * A [Running.Paused] or [Running.Resumed] state can be paused, resumed or stopped; once
 * [Stopped], every further action leaves the state unchanged. Each transition out of a running
 * state reports the furthest position reached through `updatePercentageViewed`.
 */
sealed class MediaState {
    sealed class Running(open val maxPositionMs: Long) : MediaState() {
        data class Resumed(
            val resumedTimestamp: Long /* timestamp */,
            val resumedPosition: Long /* position */,
            override val maxPositionMs: Long
        ) : Running(maxPositionMs) {

            override fun toString(): String {
                return "Resumed(resumedTimestamp=$resumedTimestamp, resumedPosition=$resumedPosition, maxPositionMs=$maxPositionMs)"
            }
        }

        data class Paused(
            override val maxPositionMs: Long,
            val pausedPosition: Long
        ) : Running(maxPositionMs) {

            override fun toString(): String {
                return "Paused(maxPositionMs=$maxPositionMs, pausedPosition=$pausedPosition)"
            }
        }
    }

    object Stopped : MediaState()

    /**
     * Pauses the playback.
     *
     * @param currentTime The current time in milliseconds.
     */
    @Suppress("NAME_SHADOWING")
    fun pause(
        currentTime: Long,
        updatePercentageViewed: (Long) -> Unit,
    ): MediaState {
        return when (this) {
            is Running.Paused -> this
            Stopped -> Stopped
            is Running.Resumed -> {
                val diff = currentTime - resumedTimestamp
                // Elapsed wall time is added to the position at resume. Resumed at position 2000
                // at time 10000, pausing at 13000 gives 5000.
                val playerPosition = resumedPosition + diff
                val maxPositionMs = max(playerPosition, maxPositionMs)
                val newState = Running.Paused(
                    maxPositionMs = maxPositionMs,
                    pausedPosition = playerPosition,
                )

                updatePercentageViewed(maxPositionMs)

                newState
            }
        }
    }

    /**
     * Starts to resume the playback.
     *
     * It also supports a media seek when [position] is provided.
     *
     * @param position The "seek to" position. Negative values are clamped to zero.
     * @param currentTime The current time in milliseconds.
     */
    @Suppress("NAME_SHADOWING")
    fun resume(
        position: Long?,
        currentTime: Long,
        updatePercentageViewed: (Long) -> Unit,
    ): MediaState {
        // A null position means no seek, so playback continues from the stored position.
        val seek = position?.coerceAtLeast(0)

        return when (this) {
            is Running.Paused -> {
                val pausedPosition = seek ?: pausedPosition
                val newState = Running.Resumed(
                    resumedPosition = pausedPosition,
                    resumedTimestamp = currentTime,
                    maxPositionMs = max(seek ?: 0, maxPositionMs),
                )

                // The callback is made on every resume, even when the maximum did not change.
                updatePercentageViewed(newState.maxPositionMs)

                newState
            }

            is Running.Resumed -> {
                val diff = currentTime - resumedTimestamp
                val playerPosition = resumedPosition + diff
                val newState = Running.Resumed(
                    resumedPosition = seek ?: playerPosition,
                    resumedTimestamp = currentTime,
                    maxPositionMs = max(seek ?: 0, max(playerPosition, maxPositionMs)),
                )

                updatePercentageViewed(newState.maxPositionMs)

                newState
            }

            Stopped -> this
        }
    }

    /**
     * Stops the playback; the stopped state ignores any further action.
     *
     * @param currentTime The current time in milliseconds.
     */
    @Suppress("NAME_SHADOWING")
    fun stop(
        currentTime: Long,
        updatePercentageViewed: (Long) -> Unit,
    ): MediaState {
        return when (this) {
            is Running.Paused -> Stopped
            is Running.Resumed -> {
                val diff = currentTime - resumedTimestamp
                // The stopped state keeps no position, so this is the last chance to report the
                // playing span.
                val newPosition = resumedPosition + diff

                updatePercentageViewed(max(newPosition, maxPositionMs))

                Stopped
            }

            Stopped -> this
        }
    }
}
