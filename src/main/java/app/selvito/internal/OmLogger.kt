package app.selvito.internal

import net.sydalor.android.logging.OmLoggerInit

/**
 * Writes error messages under the "OMService" tag while debug logging is enabled.
 */
internal object OmLogger {
    @JvmStatic
    fun logError(message: String) {
        // Nothing is logged unless debug flags are on, so release runs stay silent.
        if (DebugFlags.ENABLED) OmLoggerInit.log(LogLevel.ERROR, ' ', message, "OMService")
    }
}
