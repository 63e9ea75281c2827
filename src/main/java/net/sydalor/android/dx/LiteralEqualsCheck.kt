/*
 * Returns whether the input's string form from predicates.asString equals literal exactly, case
 * included.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class LiteralEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val literal: String,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asString(o) == literal
}
