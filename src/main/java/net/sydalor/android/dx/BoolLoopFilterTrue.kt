package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Filtered boolean loop over the value at path, with true as the flag
class BoolLoopFilterTrue(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val condition: (Any?) -> Boolean,
    private val filter: (Any?) -> Boolean,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val target = predicates.resolveProperty(obj, path)
        return if (target != null) {
            // This true flag is the only difference from BoolLoopFilterFalse.
            predicates.boolLoopFiltered(target, condition, filter, true)
        } else {
            // When there is no value at path, the result is false despite the true flag.
            false
        }
    }
}
