package net.sydalor.android.logitem

/**
 * One item line of a logged list (the callers' [kind] numbers the call site): the item's text.
 */
class LogItemMessage(private val item: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = item.toString()
}
