package net.sydalor.android.logging

/**
 * The message of an info line: [action] applied to the logged [value] (the callers' [kind] numbers
 * the call site).
 */
class LastTimeCommand(private val action: (Any) -> Any, private val kind: Int, private val value: Any) : () -> String {
    override fun invoke(): String = action(value).toString()
}
