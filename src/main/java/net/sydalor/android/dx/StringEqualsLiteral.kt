/*
 * Predicate that is true when predicates.asString of the input equals literal.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// String value equals literal
class StringEqualsLiteral(
    private val predicates: Predicates<Any>,
    private val literal: String,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val value = predicates.asString(obj)

        // A null from asString never equals the non-null literal, so it gives false.
        return value == literal
    }

}
