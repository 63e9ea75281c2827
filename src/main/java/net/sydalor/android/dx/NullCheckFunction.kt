/*
 * Reports whether its input is null, and NULL_CHECK is a shared instance.
 */
package net.sydalor.android.dx

class NullCheckFunction : (Any?) -> Any? {

    override fun invoke(toProbe: Any?): Any? = toProbe == null

    companion object {
        @JvmField
        val NULL_CHECK = NullCheckFunction()
    }
}
