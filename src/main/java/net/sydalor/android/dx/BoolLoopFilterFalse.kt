package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Filtered boolean loop over the value at path, with false as the flag
class BoolLoopFilterFalse(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val condition: (Any?) -> Boolean,
    private val filter: (Any?) -> Boolean,
) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        val target = predicates.resolveProperty(obj, path)
        return if (target != null) {
            // This false flag is the only difference from BoolLoopFilterTrue.
            predicates.boolLoopFiltered(target, condition, filter, false)
        } else {
            // When there is no value at path, this never matches.
            false
        }
    }
}
