/*
 * Averages numbers in an array: the array at path is narrowed by arrayObjectFilter to object
 * elements passing filter, the number at valuePath of each survivor is summed and divided by their
 * count, and finish maps the mean.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// Average of the numbers at valuePath over the filtered object array at path
class ArrayAverage(
    private val path: List<String>,
    private val predicates: Predicates<Any>,
    private val filter:    (PropertyObject<Any>) -> Boolean,
    private val finish:    (Double) -> Any?,
    private val valuePath: List<String>,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // The cast is non-null, so a null input throws rather than averaging to zero.
        @Suppress("UNCHECKED_CAST")
        val po = obj as PropertyObject<Any>
        val prop  = po.getProperty(path)
        val items = prop?.let { predicates.arrayObjectFilter(it, filter) }

        // A missing property, a null filter result or an empty list yields finish(0.0), which also
        // avoids dividing by zero.
        if (items.isNullOrEmpty()) return finish(0.0)

        // A non-numeric or missing value counts as 0.0 but still adds to the divisor; for example,
        // 4, missing and 8 average (4+0+8)/3 = 4.0.
        val sum = items.sumOf { elem ->
            predicates.asNumber(elem.getProperty(valuePath)) ?: 0.0
        }

        return finish(sum / items.size)
    }
}
