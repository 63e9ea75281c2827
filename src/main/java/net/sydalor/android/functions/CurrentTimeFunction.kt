/*
 * Returns wall-clock milliseconds; the companion holds one shared instance.
 */
package net.sydalor.android.functions

class CurrentTimeFunction : Function0<Long> {
    override fun invoke(): Long = System.currentTimeMillis()

    companion object {
        val instance = CurrentTimeFunction()
    }
}
