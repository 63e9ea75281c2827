/*
 * Reads propertyPath from a PropertyObject input and tests, ignoring case, whether its string form
 * contains sub.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

class PropertyContainsCheck(
    private val predicates: Predicates<Any?>,
    private val sub: String?,
    private val propertyPath: List<String>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // A null input stays null through the safe call to getProperty_, and a null sub returns
        // false.
        val property = o as PropertyObject<*>?
        return if (sub != null) predicates.asString(property?.getProperty_(propertyPath))?.contains(sub, ignoreCase = true) ?: false else false
    }
}
