/*
 * Folds numbers from a filtered object array: the array at path is narrowed by arrayObjectFilter,
 * each kept element feeds its number at valuePath into combine starting from initial, and finish
 * maps the final accumulator.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// Folds the numbers at valuePath over the filtered object array at path
class FoldArrayNumbers(
    private val path: List<String>,
    private val predicates: Predicates<Any>,
    private val filter: (PropertyObject<Any>) -> Boolean,
    private val initial: Double,
    private val finish:  (Double) -> Any?,
    private val combine: (Double, Double) -> Double,
    private val valuePath: List<String>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // A null input throws at this non-null cast.
        val po = obj as PropertyObject<Any>
        val prop = po.getProperty(path)
        val items = prop?.let { predicates.arrayObjectFilter(it, filter) }
        val acc = items?.fold(initial) { accImpl, elem ->
            val v = elem.getProperty(valuePath)?.let { predicates.asNumber(it) } ?: initial
            combine(accImpl, v)
        }
        // A missing property or a null filter result gives finish(initial), the same as an empty
        // list folding to initial.
        return acc?.let { finish(it) } ?: finish(initial)
    }
}
