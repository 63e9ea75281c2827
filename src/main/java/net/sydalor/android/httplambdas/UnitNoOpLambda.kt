/*
 * Gives a no-argument callback that does nothing, shared as five instances differing only in
 * variant.
 */
package net.sydalor.android.httplambdas

internal class UnitNoOpLambda(
    private val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        // Every variant, including values outside 0 to 4, does nothing.
        when (variant) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
        }
    }

    companion object {
        val firstUnit = UnitNoOpLambda(0)
        val secondUnit = UnitNoOpLambda(1)
        val thirdUnit = UnitNoOpLambda(2)
        val fourthUnit = UnitNoOpLambda(3)
        val fifthUnit = UnitNoOpLambda(4)
    }
}
