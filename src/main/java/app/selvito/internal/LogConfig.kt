package app.selvito.internal

import android.util.Log

/**
 * The SDK's log switch and writer. The switch is the shared static DebugFlags.debugEnabled, so
 * every player and every error message sees the same setting.
 */
object LogConfig {
    var enabled: Boolean
        get() = DebugFlags.debugEnabled
        set(value) {
            DebugFlags.debugEnabled = value
        }

    /** Writes one line under [tag] when logging is switched on; the level picks the Log priority. */
    fun log(logLevel: LogLevel, tag: String, message: String) {
        if (!enabled) return
        val line = logLevel.prefix() + " " + message
        when (logLevel) {
            LogLevel.WARNING -> Log.w(tag, line)
            LogLevel.DEBUG -> Log.d(tag, line)
            LogLevel.ERROR -> Log.e(tag, line)
        }
    }
}
