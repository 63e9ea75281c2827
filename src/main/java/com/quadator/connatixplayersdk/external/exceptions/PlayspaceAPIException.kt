package com.quadator.connatixplayersdk.external.exceptions

import android.util.Log
import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel

/**
 * Exceptions thrown through the Playspace Player API.
 */
sealed class PlayspaceAPIException private constructor(private val logTag: String) : Exception() {

    /** @suppress */
    /* JS evaluation error when setting the story position */
    @Suppress("PublicApiImplicitType")
    class SetStoryPositionJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the story position */
    @Suppress("PublicApiImplicitType")
    class GetStoryPositionJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* Class cast error for the story position value returned from the JS bridge */
    @Suppress("PublicApiImplicitType")
    class GetStoryPositionCastError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the story ID */
    @Suppress("PublicApiImplicitType")
    class GetStoryIdJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the story timeline */
    @Suppress("PublicApiImplicitType")
    class GetStoryTimelineJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JSON Decode error when decoding the story timeline into a List<Int> object */
    @Suppress("PublicApiImplicitType")
    class GetStoryTimelineDecodeError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when setting the story player layout */
    @Suppress("PublicApiImplicitType")
    class SetLayoutJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the story player layout */
    @Suppress("PublicApiImplicitType")
    class GetLayoutJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* Class cast error for the story player layout value returned from the JS bridge */
    @Suppress("PublicApiImplicitType")
    class GetLayoutCastError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when setting the call to action label */
    @Suppress("PublicApiImplicitType")
    class SetCtaLabelJSError(
        logTag: String,
        val slideIndex: Int,
        val label: String,
        val consoleMessage: String?,
    ) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the list of all story metadata */
    @Suppress("PublicApiImplicitType")
    class GetStoryMetadataJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JSON Decode error when decoding the story metadata into a List<StoryMetadata> object */
    @Suppress("PublicApiImplicitType")
    class GetStoryMetadataDecodeError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JS evaluation error when getting the API config */
    @Suppress("PublicApiImplicitType")
    class GetApiConfigJSError(logTag: String, val consoleMessage: String?) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* JSON Decode error when decoding the API config into a PlayspaceConfig object */
    @Suppress("PublicApiImplicitType")
    class GetApiConfigDecodeError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** @suppress */
    /* Internal JSON serialization error when creating a PlayspaceConfig object from the original data */
    @Suppress("PublicApiImplicitType")
    class GetApiConfigSerializationError(logTag: String, val exception: Exception) :
        PlayspaceAPIException(logTag)

    /** A number identifying the error. */
    val code: Int
        get() = when (this) {
            is SetStoryPositionJSError -> 700
            is GetStoryPositionJSError -> 701
            is GetStoryPositionCastError -> 702
            is GetStoryIdJSError -> 703
            is GetStoryTimelineJSError -> 704
            is GetStoryTimelineDecodeError -> 705
            is SetLayoutJSError -> 706
            is GetLayoutJSError -> 707
            is GetLayoutCastError -> 708
            is SetCtaLabelJSError -> 709
            is GetStoryMetadataJSError -> 710
            is GetStoryMetadataDecodeError -> 711
            is GetApiConfigJSError -> 715
            is GetApiConfigDecodeError -> 716
            is GetApiConfigSerializationError -> 717
        }

    // Builds the message and logs it as an error each time it is read
    override val message: String
        get() {
            // Every subclass must have a branch here and in code; the class is sealed, so adding
            // one without a branch fails to compile rather than falling through.
            val text = when (this) {
                is SetStoryPositionJSError -> "Error setting story position: $consoleMessage"
                is GetStoryPositionJSError -> "Error getting story position: $consoleMessage"
                is GetStoryPositionCastError -> "Error getting story position: $exception"
                is GetStoryIdJSError -> "Error getting current story ID: $consoleMessage"
                is GetStoryTimelineJSError -> "Error getting story timeline: $consoleMessage"
                is GetStoryTimelineDecodeError -> "Error decoding to List<Int> object: $exception"
                is SetLayoutJSError -> "Error setting story player layout: $consoleMessage"
                is GetLayoutJSError -> "Error getting story player layout: $consoleMessage"
                is GetLayoutCastError -> "Error getting story player layout: $exception"
                is SetCtaLabelJSError -> "Error updating Call to Action button of slide $slideIndex to \"$label\": $consoleMessage"
                is GetStoryMetadataJSError -> "Error getting story metadata: $consoleMessage"
                is GetStoryMetadataDecodeError -> "Error decoding to List<StoryMetadata> object: $exception"
                is GetApiConfigJSError -> "Error getting API config from JavaScript: $consoleMessage"
                is GetApiConfigDecodeError -> "Error decoding to PlayspaceConfig object: $exception"
                is GetApiConfigSerializationError -> "Error creating data from JSON object: $exception"
            }
            // The level is fixed at ERROR, so only the branch for its ordinal runs; the other
            // branches stay reachable only if this level changes.
            val level = LogLevel.ERROR
            // Logging happens on every read of message, including reads by toString or any handler
            // that prints the exception, so one failure can be logged several times.
            if (LogConfig.enabled) {
                // Dispatch is by ordinal, not by enum constant, so reordering the LogLevel entries
                // silently changes which call runs; an ordinal above 2 logs nothing but still
                // returns the text.
                when (level.ordinal) {
                    // Ordinal 0 writes with Log.w and prefixes the level label, separated from the
                    // text by a space.
                    0 -> Log.w(logTag, level.prefix() + " " + text)
                    // The level, a space separator, the text and the tag are handed to j0.z; how
                    // they are combined is decided there.
                    1 -> LogConfig.log(level, logTag, text)
                    2 -> LogConfig.log(level, logTag, text)
                }
            }
            // The text is returned whether or not LogConfig.enabled is set, so callers always
            // get the same message; only the logging side effect depends on the flag.
            return text
        }
}
