package net.sydalor.android.logheader

/**
 * The header line of a logged list (the callers' [kind] numbers the call site); the header is the
 * message as given.
 */
class LogHeaderMessage(private val header: String, private val kind: Int) : () -> String {
    override fun invoke(): String = header
}
