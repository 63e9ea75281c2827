/*
 * Tests whether the input lies between lower and upper, with both ends included.
 */
package net.sydalor.android.dx

class ComparableRangeCheck(
        private val lower: Comparable<Any>,
        private val upper: Comparable<Any>
) : (Any?) -> Any? {

    override fun invoke(toProbe: Any?): Any? {
        return (toProbe as Comparable<Any>).let {
            // With lower 1 and upper 5, an input of 5 gives true.
            it >= lower && it <= upper
        }
    }
}
