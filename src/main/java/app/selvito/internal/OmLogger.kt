package app.selvito.internal


/**
 * Writes error messages under the "OMService" tag while debug logging is enabled.
 */
internal object OmLogger {
    @JvmStatic
    fun logError(message: String) {
        // Nothing is logged unless debug flags are on, so release runs stay silent.
        if (LogConfig.enabled) LogConfig.log(LogLevel.ERROR, "OMService", message)
    }
}
