/*
 * Two-argument numeric operator chosen by opIndex. Both arguments are cast to Number and widened
 * to Double. Indexes 0 to 3 return a Double and 4 to 11 return a Boolean, and the companion holds
 * one shared instance per index.
 */
package net.sydalor.android.dx

// Numeric binary operations selected by index:
//   0 max, 1 min, 2 multiply, 3 add, 4 gt, 5 gte, 6 gte_alt, 7 gt_alt, 8 lt, 9 le, 10 le_alt, 11 lt_alt
class NumericBinaryOp(private val opIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        // A null or non-Number argument throws at these casts.
        val x = (a as Number).toDouble()
        val y = (b as Number).toDouble()
        // Indexes 5 and 6, 4 and 7, 9 and 10, and 8 and 11 compute the same comparison; any index
        // outside 0 to 10, negatives included, falls to else as less-than. For example,
        // NumericBinaryOp(3)(2, 0.5) gives 2.5 and NumericBinaryOp(4)(2, 2) gives false.
        return when (opIndex) {
            // Math.max and Math.min return NaN if either argument is NaN, while every comparison
            // below is false when NaN is involved.
            0  -> Math.max(x, y)
            1  -> Math.min(x, y)
            2  -> x * y
            3  -> x + y
            4  -> x >  y
            5  -> x >= y
            6  -> x >= y   // gte_alt -- same semantics
            7  -> x >  y   // gt_alt
            8  -> x <  y
            9  -> x <= y
            10 -> x <= y   // le_alt
            else -> x < y  // lt_alt (11)
        }
    }

    companion object {
        val MAX              = NumericBinaryOp(0)
        val MIN              = NumericBinaryOp(1)
        val MULTIPLY         = NumericBinaryOp(2)
        val ADD              = NumericBinaryOp(3)
        val GREATER_THAN     = NumericBinaryOp(4)
        val GREATER_OR_EQUAL = NumericBinaryOp(5)
        val GREATER_OR_EQUAL_ALT = NumericBinaryOp(6)
        val GREATER_THAN_ALT = NumericBinaryOp(7)
        val LESS_THAN        = NumericBinaryOp(8)
        val LESS_OR_EQUAL    = NumericBinaryOp(9)
        val LESS_OR_EQUAL_ALT = NumericBinaryOp(10)
        val LESS_THAN_ALT    = NumericBinaryOp(11)
    }
}
