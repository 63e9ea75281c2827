/*
 * Adapts Predicates.boolLoop to a one-argument function, passing fs, shortCircuit and the input
 * unchanged.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class BoolLoopReference(
        private val fs: List<(Any?) -> Boolean>,
        private val shortCircuit: Boolean
) : (Any?) -> Any? {

    override fun invoke(toProbe: Any?): Any? = Predicates.boolLoop(fs, shortCircuit, toProbe)
}
