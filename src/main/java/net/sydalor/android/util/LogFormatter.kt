package net.sydalor.android.util

/** Builds a printed log line: the tag followed directly by the level and message (" E: ..."). */
object LogFormatter {
    fun format(tag: String, message: String): String = tag + message
}
