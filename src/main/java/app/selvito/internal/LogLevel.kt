package app.selvito.internal

/**
 * Level of an SDK log line. Callers switch on the ordinal: 0 is written with Log.w, 1 with Log.d,
 * 2 with Log.e, so the order of the constants matters.
 */
enum class LogLevel {
    WARNING,
    DEBUG,
    ERROR;

    /** The label put before the message, e.g. "[ERROR]". */
    fun prefix(): String = "[$name]"
}
