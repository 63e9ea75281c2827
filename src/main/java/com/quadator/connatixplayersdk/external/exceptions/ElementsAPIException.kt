/*
 * Defines a sealed family of exceptions for failed calls of the player's public API, where each
 * subclass stands for one failed operation and carries a numeric code and a readable message. Each
 * subclass is built from a log tag plus the detail that its failure has: a nullable text, a caught
 * Exception, a flag, a string, or nothing at all. Both `code` and `message` are worked out on
 * every read by an exhaustive `when` over the subclasses, so the two tables have to be kept in
 * step. Reading `message` also writes the text to LogConfig at ERROR level under the instance's
 * own tag, so the logging happens when the message is read, not when the exception is created or
 * thrown.
 */
package com.quadator.connatixplayersdk.external.exceptions

import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel

/**
 * The logTag is kept privately and is only passed to the log call inside `message`. The base
 * Exception is built with no text, so Throwable's stored detail stays null and all message text
 * comes from the override below.
 */
sealed class ElementsAPIException(private val logTag: String) : Exception() {

    /**
     * @return The error code for the exception.
     * * Codes 800-899 - Public API exceptions
     */
    val code: Int
        get() = when (this) {
            is GetVideoDetailsJSError -> 800
            is GetVideoDetailsDecodeError -> 801
            is GetVideoCurrentPositionJSError -> 802
            is GetVideoCurrentPositionCastError -> 803
            is GetVideoDurationJSError -> 804
            is GetVideoDurationCastError -> 805
            is GetVideoIndexJSError -> 806
            is GetVideoIndexCastError -> 807
            is SetVideoIndexJSError -> 808
            is SetAutoQualityJSError -> 809
            is ToggleFullscreenJSError -> 810
            is ToggleSubtitlesJSError -> 811
            is GetSubtitlesJSError -> 812
            is GetSubtitlesDecodeError -> 813
            is SetSubtitleJSError -> 814
            is GetAvailableQualitiesJSError -> 815
            is GetAvailableQualitiesDecodeError -> 816
            is GetAvailableQualitiesCastError -> 817
            is GetPlayerTypeJSError -> 821
            is GetPlayerTypeCastError -> 822
            is GetPlaylistIdJSError -> 823
            is GetPlaylistIdCastError -> 824
            is GetPlaylistDetailsJSError -> 825
            is GetPlaylistDetailsDecodeError -> 826
            is GetPlaylistDetailsSerializationError -> 827
            is SetPlaylistDetailsJSError -> 828
            is SetPlaylistDetailsEncodingError -> 829
            is SetPlaylistDetailsUTF8StringError -> 830
            is GetAllMetadataJSError -> 831
            is GetAllMetadataDecodeError -> 832
            is GetAllMetadataSerializationError -> 833
            is SetVideoPositionJSError -> 834
            is GetApiConfigJSError -> 835
            is GetApiConfigDecodeError -> 836
            is GetApiConfigSerializationError -> 837
            is TrackCustomClickJSError -> 838
            is LoadExternalMediaJSError -> 839
            is LoadExternalMediaEncodingError -> 840
            is LoadExternalMediaUTF8StringError -> 841
            is SetSizeJSError -> 842
            is GetSizeJSError -> 843
            is GetSizeDecodeError -> 844
            is GetSizeSerializationError -> 855
            is ToggleFullscreenButtonJSError -> 856
            is PrevVideoJSError -> 857
            is NextVideoJSError -> 858
            is DisableAdsInBackgroundJSError -> 859
            is EnableAdsInBackgroundJSError -> 860
            is UpdateJsQueryTargetingJSError -> 861
            is UpdateJsQueryTargetingJSONObjectError -> 862
            is UpdateJsQueryTargetingJSONStringError -> 863
            is RemoveJsQueryTargetingJSError -> 864
            is UpdateDynamicCuePointsJSError -> 865
        }

    // Builds the message and logs it at error level each time it is read
    override val message: String
        get() {
            // The class is sealed, so this `when` and the one in `code` must cover every subclass,
            // and a new subclass without a branch in both fails to compile. A null consoleMessage
            // renders as "null", and an Exception renders through its toString as class name plus
            // message. For example, GetVideoDetailsJSError("Player", null) reads as "Error getting
            // the video details: null" with code 800.
            val message: String = when (this) {
                is GetVideoDetailsJSError -> "Error getting the video details: $consoleMessage"
                is GetVideoDetailsDecodeError -> "Error getting the video details: $exception"
                is GetVideoCurrentPositionJSError -> "Error getting the current video timestamp: $consoleMessage)"
                is GetVideoCurrentPositionCastError -> "Error getting the current video timestamp: $exception"
                is GetVideoDurationJSError -> "Error getting the current video duration: $consoleMessage"
                is GetVideoDurationCastError -> "Error getting the current video duration: $exception"
                is GetVideoIndexJSError -> "Error getting current video index: $consoleMessage"
                is GetVideoIndexCastError -> "Error getting current video index: $exception"
                is SetVideoIndexJSError -> "Error setting video index: $consoleMessage"
                is SetAutoQualityJSError -> "Error setting video quality to Auto: $consoleMessage"
                is ToggleFullscreenJSError -> "Error toggling fullscreen state: $consoleMessage"
                is ToggleSubtitlesJSError -> "Error toggling subtitles visibility to $shouldShow): $consoleMessage"
                is GetSubtitlesJSError -> "Error getting subtitles: $consoleMessage"
                is GetSubtitlesDecodeError -> "Error decoding to List<Track> object: $exception"
                is SetSubtitleJSError -> "Error setting subtitle: $consoleMessage"
                is GetAvailableQualitiesJSError -> "Error getting the current video available qualities: $consoleMessage"
                is GetAvailableQualitiesDecodeError -> "Error decoding to List<Int> object: $exception"
                is GetAvailableQualitiesCastError -> "Error getting the current video available qualities: $exception"
                is GetPlayerTypeJSError -> "Error getting player type: $consoleMessage"
                is GetPlayerTypeCastError -> "Error getting the current player type. Could not cast JavaScript result to Int"
                is GetPlaylistIdJSError -> "Error getting playlist ID: $consoleMessage"
                is GetPlaylistIdCastError -> "Error getting the current playlist ID. Could not cast JavaScript result to String"
                is GetPlaylistDetailsJSError -> "Error getting playlist details: $consoleMessage"
                is GetPlaylistDetailsDecodeError -> "Error decoding to PlaylistDetails object: $exception"
                is GetPlaylistDetailsSerializationError -> "Error creating data from JSON object: $exception"
                is SetPlaylistDetailsJSError -> "Error setting playlist details: $consoleMessage"
                is SetPlaylistDetailsEncodingError -> "Error encoding PlaylistMetadata: $exception"
                is SetPlaylistDetailsUTF8StringError -> "Could not create UTF-8 String from PlaylistMetadata data"
                is GetAllMetadataJSError -> "Error getting the all video metadata from JavaScript: $consoleMessage"
                is GetAllMetadataDecodeError -> "Error decoding to [VideoDetails] object: $exception"
                is GetAllMetadataSerializationError -> "Error creating data from JSON object: $exception"
                is SetVideoPositionJSError -> "Error setting video position: $consoleMessage"
                is GetApiConfigJSError -> "Error getting API config from JavaScript: $consoleMessage"
                is GetApiConfigDecodeError -> "Error decoding to ElementsConfig object: $exception"
                is GetApiConfigSerializationError -> "Error creating data from JSON object: $exception"
                is TrackCustomClickJSError -> "Error tracking custom media click: $consoleMessage"
                is LoadExternalMediaJSError -> "Error setting external media: $consoleMessage"
                is LoadExternalMediaEncodingError -> "Error encoding ExternalMedia: $exception"
                is LoadExternalMediaUTF8StringError -> "Could not create UTF-8 String from ExternalMedia data"
                is SetSizeJSError -> "Could not set size: $consoleMessage"
                is GetSizeJSError -> "Error getting the current player size: $consoleMessage"
                is GetSizeDecodeError -> "Error decoding to PlayerSize object: $exception"
                is GetSizeSerializationError -> "Error creating data from JSON object: $exception"
                is ToggleFullscreenButtonJSError -> "Error toggling fullscreen button: $consoleMessage"
                is PrevVideoJSError -> "Error going to previous video: $consoleMessage"
                is NextVideoJSError -> "Error going to next video: $consoleMessage"
                is DisableAdsInBackgroundJSError -> "Error disabling ads in background: $consoleMessage"
                is EnableAdsInBackgroundJSError -> "Error enabling ads in background: $consoleMessage"
                is UpdateJsQueryTargetingJSError -> "Error setting jsQueryTargeting to $macros: $consoleMessage)"
                is UpdateJsQueryTargetingJSONObjectError -> "Error casting jsQueryTargeting to JSON: $exception"
                is UpdateJsQueryTargetingJSONStringError -> "Error casting jsQueryTargeting to JSON String"
                is RemoveJsQueryTargetingJSError -> "Could not remove keys from JS query targeting: $consoleMessage"
                is UpdateDynamicCuePointsJSError -> "Error updating dynamic cue points: $consoleMessage"
            }
            // Throwable.toString reads getLocalizedMessage, which by default returns getMessage.
            // So printing the exception, its stack trace or its string form logs the text again,
            // and reading `message` twice writes two error lines.
            LogConfig.log(LogLevel.ERROR, logTag, message)
            // Nothing is cached, so each read rebuilds the string and logs it before the same text
            // is returned.
            return message
        }

    /**
     * The JSError subclasses keep a nullable consoleMessage and show it at the end of their text.
     * Each pairs with a Decode, Cast or Serialization sibling for the same operation, and the
     * codes sit next to each other, such as 800 and 801 here.
     */
    class GetVideoDetailsJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * The Decode and Cast variants hold a non-null caught Exception. For example,
     * IllegalArgumentException("bad") makes the message "Error getting the video details:
     * java.lang.IllegalArgumentException: bad".
     */
    class GetVideoDetailsDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetVideoCurrentPositionJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetVideoCurrentPositionCastError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetVideoDurationJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetVideoDurationCastError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetVideoIndexJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * This is the only cast error whose exception is nullable. When it is null the text ends in
     * "null" and the code is still 807.
     */
    class GetVideoIndexCastError(logTag: String, val exception: Exception?) :
        ElementsAPIException(logTag)
    class SetVideoIndexJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class SetAutoQualityJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class ToggleFullscreenJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * shouldShow appears in the text as true or false, ahead of consoleMessage, and the code is
     * 811.
     */
    class ToggleSubtitlesJSError(
        logTag: String,
        val shouldShow: Boolean,
        val consoleMessage: String?
    ) : ElementsAPIException(logTag)
    class GetSubtitlesJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetSubtitlesDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class SetSubtitleJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetAvailableQualitiesJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetAvailableQualitiesDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetAvailableQualitiesCastError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    /**
     * The codes go from 817 straight to 821 here, so callers that match on numbers must use the
     * exact values in `code` and not assume an unbroken run.
     */
    class GetPlayerTypeJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * This subclass carries no detail, so its message is fixed text with code 822 and the failed
     * value is not kept.
     */
    class GetPlayerTypeCastError(logTag: String) :
        ElementsAPIException(logTag)
    class GetPlaylistIdJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * Like GetPlayerTypeCastError it holds only the tag. The fixed message names String as the
     * expected type, and the code is 824.
     */
    class GetPlaylistIdCastError(logTag: String) :
        ElementsAPIException(logTag)
    class GetPlaylistDetailsJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetPlaylistDetailsDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    /**
     * GetAllMetadataSerializationError, GetApiConfigSerializationError and
     * GetSizeSerializationError share this message prefix, so only `code` (827, 833, 837 or 855)
     * tells them apart in the text that is logged.
     */
    class GetPlaylistDetailsSerializationError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class SetPlaylistDetailsJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class SetPlaylistDetailsEncodingError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    /**
     * This subclass has no payload, so its fixed message and code 830 are all it reports.
     */
    class SetPlaylistDetailsUTF8StringError(logTag: String) :
        ElementsAPIException(logTag)
    class GetAllMetadataJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetAllMetadataDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetAllMetadataSerializationError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class SetVideoPositionJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * The config failures take codes 835 to 837, in the order JS, Decode and Serialization, the
     * same pattern the playlist details and metadata groups use.
     */
    class GetApiConfigJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetApiConfigDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class GetApiConfigSerializationError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class TrackCustomClickJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class LoadExternalMediaJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * External media loading has three failures, each with its own code: the JS call (839),
     * encoding (840, with the caught exception) and building the UTF-8 string (841, with no
     * detail).
     */
    class LoadExternalMediaEncodingError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class LoadExternalMediaUTF8StringError(logTag: String) :
        ElementsAPIException(logTag)
    class SetSizeJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetSizeJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class GetSizeDecodeError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    /**
     * This subclass maps to 855, so the codes jump from 844 straight to 855. Every subclass after
     * it counts up from 855.
     */
    class GetSizeSerializationError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    class ToggleFullscreenButtonJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class PrevVideoJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class NextVideoJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class DisableAdsInBackgroundJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    class EnableAdsInBackgroundJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * macros is a plain String and is put in the message before consoleMessage, and the code is
     * 861.
     */
    class UpdateJsQueryTargetingJSError(
        logTag: String,
        val macros: String,
        val consoleMessage: String?
    ) : ElementsAPIException(logTag)
    /**
     * The JSONObject variant keeps the caught exception for code 862.
     */
    class UpdateJsQueryTargetingJSONObjectError(logTag: String, val exception: Exception) :
        ElementsAPIException(logTag)
    /**
     * The JSONString variant keeps no detail and reports code 863.
     */
    class UpdateJsQueryTargetingJSONStringError(logTag: String) :
        ElementsAPIException(logTag)
    class RemoveJsQueryTargetingJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
    /**
     * This is the last subclass and has the highest code, 865.
     */
    class UpdateDynamicCuePointsJSError(logTag: String, val consoleMessage: String?) :
        ElementsAPIException(logTag)
}
