/*
 * Defines the error types raised when a player API call fails, each carrying its own context: a
 * nullable JavaScript console message, the value the caller asked for, or a caught exception.
 * getCode maps every subclass to a fixed integer, and the message getter builds readable text from
 * that subclass's fields. Reading message also logs the text when LogConfig.enabled is set, and
 * this happens on every read, including through Throwable.toString, which reads the message. Both
 * when expressions list every subclass with no else branch, so a new subclass will not compile
 * until both have a branch for it.
 */
package com.quadator.connatixplayersdk.external.exceptions

import android.util.Log
import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel

/**
 * logTag is private and is used only as the Android log tag when message is read. The no-argument
 * Exception() constructor is called, so the overridden message getter is the sole source of text.
 */
sealed class BaseAPIException(
    private val logTag: String
) : Exception() {

    /**
     * get the error code of the exception
     */
    fun getCode(): Int {
        // The codes run from 900 to 929 but skip 917 and 918, so they are not contiguous. For
        // example, GetVolumeCastError returns 916 and the next subclass,
        // GetSessionDataConfigJSError, returns 919.
        return when (this) {
            is PlayJSError -> 900
            is PauseJSError -> 901
            is SetVolumeJSError -> 902
            is SetQualityJSError -> 903
            is GetQualityJSError -> 904
            is GetQualityCastError -> 905
            is GetQualityPlayspaceImageStoryError -> 906
            is DisableAdvertisingJSError -> 907
            is EnableAdvertisingJSError -> 908
            is SetMacrosJSError -> 909
            is SetPreRollBreakJSError -> 910
            is SetPostRollBreakJSError -> 911
            is AddFriendlyObstructionError -> 912
            is RemoveFriendlyObstructionError -> 913
            is UpdateConnectionTypeJSError -> 914
            is GetVolumeJSError -> 915
            is GetVolumeCastError -> 916
            is GetSessionDataConfigJSError -> 919
            is GetSessionDataConfigDecodeError -> 920
            is GetSessionDataConfigSerializationError -> 921
            is GetConnectionTypeJSError -> 922
            is GetConnectionTypeCastError -> 923
            is IsViewableJSError -> 924
            is IsViewableCastError -> 925
            is GetMacroValueJSError -> 926
            is SetLineItemMetadataJSError -> 927
            is SetLineItemMetadataEncodingError -> 928
            is SetLineItemMetadataUTF8StringError -> 929
        }
    }

    /**
     * consoleMessage is nullable. When it is null, the string template writes the literal text
     * "null", so the message reads "Error setting the player to "play" state: null".
     */
    class PlayJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    class PauseJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The requested volume goes into the message as a Float, so 0.5f appears as "0.5".
     */
    class SetVolumeJSError(
        logTag: String,
        val volume: Float,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * quality is a plain Int, and the message prints it as that number.
     */
    class SetQualityJSError(
        logTag: String,
        val quality: Int,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    class GetQualityJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * Wraps an exception caught while reading the quality result. The message includes that
     * exception's toString, which is its class name plus its own message.
     */
    class GetQualityCastError(
        logTag: String,
        val exception: java.lang.Exception,
    ) : BaseAPIException(logTag)

    /**
     * Has no fields beyond logTag, so its message is a fixed sentence about an image-type
     * Playspace story.
     */
    class GetQualityPlayspaceImageStoryError(
        logTag: String
    ) : BaseAPIException(logTag)

    class DisableAdvertisingJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    class EnableAdvertisingJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The macros string is written into the message exactly as given, with no escaping.
     */
    class SetMacrosJSError(
        logTag: String,
        val macros: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * seconds appears as an integer before the word "seconds" in the message.
     */
    class SetPreRollBreakJSError(
        logTag: String,
        val seconds: Int,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    class SetPostRollBreakJSError(
        logTag: String,
        val seconds: Int,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The wrapped exception's toString becomes the detail of the message.
     */
    class AddFriendlyObstructionError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    class RemoveFriendlyObstructionError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    /**
     * type is an Int and is printed as a number, not as a name.
     */
    class UpdateConnectionTypeJSError(
        logTag: String,
        val type: Int,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    class GetVolumeJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The exception is stored, but the message for this subclass is a fixed sentence and does not
     * include it.
     */
    class GetVolumeCastError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    class GetSessionDataConfigJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The decode failure's exception is appended to the message through its toString.
     */
    class GetSessionDataConfigDecodeError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    /**
     * Holds the exception thrown while creating data from a JSON object, and the message shows it.
     */
    class GetSessionDataConfigSerializationError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    class GetConnectionTypeJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * Has no extra fields, so the cast failure message never includes the JavaScript value.
     */
    class GetConnectionTypeCastError(
        logTag: String
    ) : BaseAPIException(logTag)

    /**
     * This JS error for the viewability query carries only the nullable console message.
     */
    class IsViewableJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The message reports that the result could not be cast to Bool and includes no detail.
     */
    class IsViewableCastError(
        logTag: String
    ) : BaseAPIException(logTag)

    /**
     * Holds only the console message and not the name of the macro that was asked for.
     */
    class GetMacroValueJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The console message is the only context given for a failure while setting line item
     * metadata.
     */
    class SetLineItemMetadataJSError(
        logTag: String,
        val consoleMessage: String?
    ) : BaseAPIException(logTag)

    /**
     * The exception thrown while encoding line item metadata is appended to the message.
     */
    class SetLineItemMetadataEncodingError(
        logTag: String,
        val exception: java.lang.Exception
    ) : BaseAPIException(logTag)

    /**
     * The message for this subclass is a fixed sentence with no fields.
     */
    class SetLineItemMetadataUTF8StringError(
        logTag: String
    ) : BaseAPIException(logTag)

    /**
     * Overrides Throwable.message with a non-null String built anew on each read.
     * getLocalizedMessage and toString both reach this getter, so they also trigger logging.
     */
    override val message: String
        get() {
            // Each branch fills a template from that subclass's own fields. Only the
            // exception-based branches use the wrapped exception.
            val message = when (this) {
                is PlayJSError -> {
                    "Error setting the player to \"play\" state: $consoleMessage"
                }
                is PauseJSError -> {
                    "Error setting the player to \"pause\" state: $consoleMessage"
                }
                is SetVolumeJSError -> {
                    "Error setting player volume to $volume: $consoleMessage"
                }
                is SetQualityJSError -> {
                    "Error setting video quality to $quality: $consoleMessage"
                }
                is GetQualityJSError -> {
                    "Error getting video quality: $consoleMessage"
                }
                is GetQualityCastError -> {
                    "Error getting video quality: $exception"
                }
                is GetQualityPlayspaceImageStoryError -> {
                    "Error getting video quality. Current Playspace story is of image type, not video"
                }
                is DisableAdvertisingJSError -> {
                    "Error disabling advertising: $consoleMessage"
                }
                is EnableAdvertisingJSError -> {
                    "Error enabling advertising: $consoleMessage"
                }
                is SetMacrosJSError -> {
                    "Error setting custom macros to $macros: $consoleMessage"
                }
                is SetPreRollBreakJSError -> {
                    "Error setting pre-roll break to $seconds seconds: $consoleMessage"
                }
                is SetPostRollBreakJSError -> {
                    "Error setting pos-troll break to $seconds seconds: $consoleMessage"
                }
                is AddFriendlyObstructionError -> {
                    "Error adding friendly obstruction: $exception"
                }
                is RemoveFriendlyObstructionError -> {
                    "Error removing friendly obstruction: $exception"
                }
                is UpdateConnectionTypeJSError -> {
                    "Error updating connection to $type type: $consoleMessage"
                }
                is GetVolumeJSError -> {
                    "Error getting player volume: $consoleMessage"
                }
                is GetVolumeCastError -> {
                    "Error getting player volume. Could not cast JavaScript result to Float"
                }
                is GetSessionDataConfigJSError -> {
                    "Error getting session data config: ${consoleMessage})"
                }
                is GetSessionDataConfigDecodeError -> {
                    "Error decoding to SessionDataConfig object: $exception"
                }
                is GetSessionDataConfigSerializationError -> {
                    "Error creating data from JSON object: $exception"
                }
                is GetConnectionTypeJSError -> {
                    "Error getting connection type: $consoleMessage"
                }
                is GetConnectionTypeCastError -> {
                    "Error getting connection type. Could not cast JavaScript result to ConnectionType"
                }
                is IsViewableJSError -> {
                    "Error getting viewability: $consoleMessage"
                }
                is IsViewableCastError -> {
                    "Error getting viewability. Could not cast JavaScript result to Bool"
                }
                is GetMacroValueJSError -> {
                    "Error getting macro value: $consoleMessage"
                }
                is SetLineItemMetadataJSError -> {
                    "Error setting line item metadata: $consoleMessage"
                }
                is SetLineItemMetadataEncodingError -> {
                    "Error encoding LineItemMetadata: $exception"
                }
                is SetLineItemMetadataUTF8StringError -> {
                    "Could not create UTF-8 String from LineItemMetadata data"
                }
            }

            // Log the message at error level when logging is enabled
            val level = LogLevel.ERROR
            // Logging depends only on LogConfig.enabled. The text is built whether or not logging
            // is on.
            if (LogConfig.enabled) {
                // The branch is chosen by where ERROR sits among LogLevel's entries. Ordinal 0
                // writes through Android Log.w with level.prefix() in front, ordinals 1 and 2 hand
                // the line to LogConfig.log, and any other ordinal logs nothing.
                when (level.ordinal) {
                    0 -> Log.w(logTag, level.prefix() + " " + message)
                    1 -> LogConfig.log(level, logTag, message)
                    2 -> LogConfig.log(level, logTag, message)
                }
            }

            // The same text is returned whether or not it was logged, so callers get identical
            // output either way.
            return message
        }
}
