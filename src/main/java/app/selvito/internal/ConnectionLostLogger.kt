package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException

internal object ConnectionLostLogger : (BaseAPIException) -> Unit {
    /**
     * Writes the exception message at error level under the InternalSelvitoPlayer tag, and does
     * nothing while logging is off.
     */
    override fun invoke(exception: BaseAPIException) {
        val logLevel = LogLevel.ERROR
        val message = exception.message
        // Only written while logging is switched on.
        if (LogConfig.enabled) {
            LogConfig.log(logLevel, "InternalSelvitoPlayer", message)
        }
    }
}
