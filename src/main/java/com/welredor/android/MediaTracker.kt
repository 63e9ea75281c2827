/*
 * Defines the media tracking contract on top of EventTracker, plus two immutable value types,
 * PageProperties and VideoProperties, that implement WelredorParams. The interface covers playback
 * calls (play, pause, stop, setDuration), events tagged with media metadata, and ad views that
 * each return their own AdTracker. Both value types compare by every field and have a builder that
 * stores values until build() copies them into a new instance. VideoProperties rejects a negative
 * runtimeSec in both its builder setter and its constructor.
 */
package com.welredor.android

import android.net.Uri
import com.welredor.android.common.WelredorParams

/**
 * The interface only declares calls and sets no required order among play, pause, stop and
 * setDuration.
 */
interface MediaTracker : EventTracker {

    /**
     * UNKNOWN_DURATION is a Long so it can be passed straight to setDuration or trackAdView when
     * the length is not known.
     */
    companion object {
        /**
         * Used when you do not know the duration of your media.
         */
        const val UNKNOWN_DURATION = 0L
    }

    /**
     * Track an event with media tracker metadata attached.
     *
     * @param eventName The name of the event to track
     * @param eventProperties Optional properties to associate with the event
     */
    fun trackWithMediaProperties(eventName: String, eventProperties: EventProperties?)

    /**
     * Track an event with media tracker metadata attached.
     *
     * @param eventName The name of the event to track
     */
    fun trackWithMediaProperties(eventName: String)

    /**
     * Track an ad event.
     *
     * Returns an [AdTracker] for the ad with the given [AdTracker.AdProperties]
     *
     * @param durationMs The duration of the ad in milliseconds
     * @param adProperties properties to associate with the ad
     */
    @Suppress("FunctionNaming")
    fun trackAdView(durationMs: Long, adProperties: AdTracker.AdProperties?): AdTracker

    /**
     * Update the play head of your media.
     *
     * @param position Current position in your media.
     */
    fun play(position: Long? = null)

    /**
     * Set the duration of your media.
     *
     * @param duration Length of your media
     */
    fun setDuration(duration: Long)

    /**
     * Stop the media.
     */
    fun stop()

    /**
     * Pause the media.
     */
    fun pause()

    /**
     * All three fields are optional, and a null field takes part in equality and hashing like any
     * other value.
     */
    class PageProperties(
        val title: String? = null,
        val url: Uri? = null,
        val referrer: Uri? = null
    ) : WelredorParams {
        // Two instances are equal only when they have the same runtime class and their title, url
        // and referrer are pairwise equal, where two nulls count as equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other has a null javaClass, so it fails this check and never reaches the cast
            // below.
            if (javaClass != other?.javaClass) return false

            // The class check above guarantees this cast succeeds.
            other as PageProperties

            if (title != other.title) return false
            if (url != other.url) return false
            if (referrer != other.referrer) return false

            return true
        }

        // Each null field adds 0 to the 31-multiplier fold; for example, title "a" with no Uris
        // gives 97, then 3007, then 93217.
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (referrer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PageProperties(title=$title, url=$url, referrer=$referrer)"
        }

        // The builder is mutable, and each setter returns it so calls can be chained; passing null
        // clears a value that was set earlier.
        class Builder {
            private var title: String? = null
            private var url: Uri? = null
            private var referrer: Uri? = null

            fun setTitle(title: String?) = apply { this.title = title }

            fun setUrl(url: Uri?) = apply { this.url = url }

            fun setReferrer(referrer: Uri?) = apply { this.referrer = referrer }

            /**
             * Every call builds a new instance from the builder's current values, so one builder
             * can produce several objects.
             */
            fun build() = PageProperties(
                title,
                url,
                referrer
            )
        }
    }

    // CHECKSTYLE IGNORE ConstructorParameterNumberCheck> FOR 1 LINE
    class VideoProperties(
        val title: String? = null,
        val genre: List<String>? = null,
        val contentType: List<String>? = null,
        val country: String? = null,
        val runtimeSec: Int? = null,
        val ageRating: String? = null,
        val originalLanguage: String? = null,
        val audioLanguage: String? = null,
        val areSubtitlesEnabled: Boolean? = null,
        val subtitlesLanguage: String? = null,
        val seasonNumber: Int? = null,
        val episodeNumber: Int? = null,
        val consecutiveEpisodes: Int? = null,
        val iabCategories: List<String>? = null
    ) : WelredorParams {
        /**
         * A null runtimeSec is checked as 0 and passes, while -1 throws IllegalArgumentException,
         * so no instance holds a negative runtime.
         */
        init {
            val safeRunTime = runtimeSec ?: 0
            require(safeRunTime >= 0) {
                "runtimeSec should not be negative"
            }
        }

        /**
         * The list fields are compared with List equality, which means the same elements in the
         * same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as VideoProperties

            if (title != other.title) return false
            if (genre != other.genre) return false
            if (contentType != other.contentType) return false
            if (country != other.country) return false
            if (runtimeSec != other.runtimeSec) return false
            if (ageRating != other.ageRating) return false
            if (originalLanguage != other.originalLanguage) return false
            if (audioLanguage != other.audioLanguage) return false
            if (areSubtitlesEnabled != other.areSubtitlesEnabled) return false
            if (subtitlesLanguage != other.subtitlesLanguage) return false
            if (seasonNumber != other.seasonNumber) return false
            if (episodeNumber != other.episodeNumber) return false
            if (consecutiveEpisodes != other.consecutiveEpisodes) return false
            if (iabCategories != other.iabCategories) return false

            return true
        }

        /**
         * Int fields are added as their own value, which equals Int.hashCode, so for example
         * runtimeSec 90 adds 90 at its step of the fold.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (genre?.hashCode() ?: 0)
            result = 31 * result + (contentType?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            result = 31 * result + (runtimeSec ?: 0)
            result = 31 * result + (ageRating?.hashCode() ?: 0)
            result = 31 * result + (originalLanguage?.hashCode() ?: 0)
            result = 31 * result + (audioLanguage?.hashCode() ?: 0)
            result = 31 * result + (areSubtitlesEnabled?.hashCode() ?: 0)
            result = 31 * result + (subtitlesLanguage?.hashCode() ?: 0)
            result = 31 * result + (seasonNumber ?: 0)
            result = 31 * result + (episodeNumber ?: 0)
            result = 31 * result + (consecutiveEpisodes ?: 0)
            result = 31 * result + (iabCategories?.hashCode() ?: 0)
            return result
        }

        /**
         * trimMargin removes everything up to each "|" and drops the blank final line, so the text
         * spans several lines and ends with the iabCategories entry; runtimeSec is shown under the
         * label "runtime".
         */
        override fun toString(): String {
            return """VideoProperties(
                |title=$title,
                |genre=$genre,
                |contentType=$contentType,
                |country=$country,
                |runtime=$runtimeSec,
                |ageRating=$ageRating,
                |originalLanguage=$originalLanguage,
                |audioLanguage=$audioLanguage,
                |areSubtitlesEnabled=$areSubtitlesEnabled,
                |subtitlesLanguage=$subtitlesLanguage,
                |seasonNumber=$seasonNumber,
                |episodeNumber=$episodeNumber,
                |consecutiveEpisodes=$consecutiveEpisodes,
                |iabCategories=$iabCategories)
                """.trimMargin()
        }

        /**
         * Mirrors the constructor's fields, and all of them default to null until their setter is
         * called.
         */
        class Builder {
            private var title: String? = null
            private var genre: List<String>? = null
            private var contentType: List<String>? = null
            private var country: String? = null
            private var runtimeSec: Int? = null
            private var ageRating: String? = null
            private var originalLanguage: String? = null
            private var audioLanguage: String? = null
            private var areSubtitlesEnabled: Boolean? = null
            private var subtitlesLanguage: String? = null
            private var seasonNumber: Int? = null
            private var episodeNumber: Int? = null
            private var consecutiveEpisodes: Int? = null
            private var iabCategories: List<String>? = null

            fun setTitle(title: String?) = apply { this.title = title }

            fun setGenre(genre: List<String>?) = apply { this.genre = genre }

            fun setContentType(contentType: List<String>?) = apply { this.contentType = contentType }

            fun setCountry(country: String?) = apply { this.country = country }

            /**
             * Checking here reports a negative runtime at the setter call rather than at build().
             * A null argument passes the check as 0 but is stored as null, not 0.
             */
            fun setRuntimeSec(runtimeSec: Int?): Builder {
                val safeRunTime = runtimeSec ?: 0
                require(safeRunTime >= 0) {
                    "runtimeSec should not be negative"
                }

                return apply { this.runtimeSec = runtimeSec }
            }

            fun setAgeRating(ageRating: String?) = apply { this.ageRating = ageRating }

            fun setOriginalLanguage(originalLanguage: String?) =
                apply { this.originalLanguage = originalLanguage }

            fun setAudioLanguage(audioLanguage: String?) =
                apply { this.audioLanguage = audioLanguage }

            fun setAreSubtitlesEnabled(areSubtitlesEnabled: Boolean?) =
                apply { this.areSubtitlesEnabled = areSubtitlesEnabled }

            fun setSubtitlesLanguage(subtitlesLanguage: String?) =
                apply { this.subtitlesLanguage = subtitlesLanguage }

            fun setSeasonNumber(seasonNumber: Int?) = apply { this.seasonNumber = seasonNumber }

            fun setEpisodeNumber(episodeNumber: Int?) = apply { this.episodeNumber = episodeNumber }

            fun setConsecutiveEpisodes(consecutiveEpisodes: Int?) =
                apply { this.consecutiveEpisodes = consecutiveEpisodes }

            fun setIabCategories(iabCategories: List<String>?) =
                apply { this.iabCategories = iabCategories }

            /**
             * Arguments are passed by position in the constructor's order, so any change to the
             * constructor's parameter order must be copied here.
             */
            fun build() = VideoProperties(
                title,
                genre,
                contentType,
                country,
                runtimeSec,
                ageRating,
                originalLanguage,
                audioLanguage,
                areSubtitlesEnabled,
                subtitlesLanguage,
                seasonNumber,
                episodeNumber,
                consecutiveEpisodes,
                iabCategories
            )
        }
    }
}
