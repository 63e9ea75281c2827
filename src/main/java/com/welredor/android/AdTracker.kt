/*
 * Defines the ad-tracking contract on top of EventTracker: playback control (play, pause,
 * completion), click tracking, and tracking calls that attach ad metadata. AdProperties holds that
 * metadata as read-only nullable values and rejects a negative duration, whether it is built
 * through the constructor or through its Builder. The companion keeps a module-internal duration
 * constant for implementations.
 */
package com.welredor.android

import androidx.annotation.Keep
import com.welredor.android.common.WelredorParams

interface AdTracker : EventTracker {
    /**
     * Starts the tracker at the specified [positionMs].
     */
    fun play(positionMs: Long? = null)

    /**
     * Pauses the tracker.
     */
    fun pause()

    /**
     * Marks this tracking cycle completed.
     * The ad tracker is closed for further tracking.
     */
    fun completion()

    /**
     * tracks the click event with merged properties passed in the constructor
     */
    fun clicked()

    /**
     * same as [track]
     * attaches [AdProperties] to track
     */
    fun trackWithAdProperties(eventName: String)

    /**
     * same as [track]
     * attaches [AdProperties] and [customProperties] to track
     */
    fun trackWithAdProperties(
        eventName: String,
        customProperties: EventProperties,
    )

    class AdProperties
    @JvmOverloads
    constructor(
        val title: String? = null,
        durationInSeconds: Int? = null,
        val isMuted: Boolean? = null,
        val campaignId: String? = null,
        val creativeId: String? = null,
    ) : WelredorParams {
        /**
         * Duration in seconds
         */
        val durationInSeconds: Int?

        init {
            // A null duration skips the check. A negative one throws IllegalArgumentException, so
            // -1 fails and 0 passes.
            durationInSeconds?.let {
                require(durationInSeconds >= 0) { "Duration should not be negative" }
            }
            // The duration is a plain constructor parameter rather than a val, so the property is
            // assigned here only after validation.
            this.durationInSeconds = durationInSeconds
        }

        // Mirrors the constructor fields one for one. @Keep stops code shrinking from removing the
        // class.
        @Keep
        class Builder {
            private var title: String? = null
            private var durationInSeconds: Int? = null
                set(value) {
                    // The setter validates on assignment, so setDurationInSeconds(-5) throws at
                    // once rather than at build(). The constructor's init block checks the value
                    // again.
                    value?.let {
                        require(it >= 0) { "Duration should not be negative" }
                    }
                    field = value
                }
            private var isMuted: Boolean? = null
            private var campaignId: String? = null
            private var creativeId: String? = null

            /**
             * Each setter returns this Builder through apply, so calls can be chained.
             */
            fun setTitle(title: String?) = apply { this.title = title }

            fun setDurationInSeconds(durationInSeconds: Int?) =
                apply { this.durationInSeconds = durationInSeconds }

            fun setIsMuted(isMuted: Boolean?) = apply { this.isMuted = isMuted }

            fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }

            fun setCreativeId(creativeId: String?) = apply { this.creativeId = creativeId }

            /**
             * Fields never set are passed as null.
             */
            fun build() = AdProperties(title, durationInSeconds, isMuted, campaignId, creativeId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class before comparing the fields.
            if (javaClass != other?.javaClass) return false

            other as AdProperties

            if (title != other.title) return false
            if (durationInSeconds != other.durationInSeconds) return false
            if (isMuted != other.isMuted) return false
            if (campaignId != other.campaignId) return false
            if (creativeId != other.creativeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            // The Int is added directly as its own hash, so null and 0 contribute the same value
            // even though equals treats them as different.
            result = 31 * result + (durationInSeconds ?: 0)
            result = 31 * result + (isMuted?.hashCode() ?: 0)
            result = 31 * result + (campaignId?.hashCode() ?: 0)
            result = 31 * result + (creativeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "AdProperties(title=$title, durationInSeconds=$durationInSeconds, isMuted=$isMuted, " +
                "campaignId=$campaignId, creativeId=$creativeId)"
    }

    companion object {
        internal const val UNKNOWN_DURATION = 0L
    }
}
