/*
 * Predicate that returns the logical negation of filter applied to the same input.
 */
package net.sydalor.android.dx

// Negates the wrapped predicate
class NotPredicate(
    private val filter: (Any?) -> Boolean,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        return !filter(obj)
    }
}
