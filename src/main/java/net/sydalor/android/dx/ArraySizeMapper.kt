package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// Maps the size of the filtered array at path; size 0 when it is absent
class ArraySizeMapper(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val filter: (Any?) -> Boolean,
    private val sizeMapper: (Int) -> Any?,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Unlike the nullable casts elsewhere, this one throws on null input.
        val po = obj as PropertyObject<Any>
        val jsonObject = po.getProperty(path)
        val arr = jsonObject?.let { predicates.arrayFilter(it, filter) }

        // An absent property is mapped the same as an empty array, as size 0.
        return arr?.let { sizeMapper(arr.size) } ?: sizeMapper(0)
    }
}
