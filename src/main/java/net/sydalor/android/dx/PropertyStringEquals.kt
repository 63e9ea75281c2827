/*
 * Tests whether the property at propertyPath, read as a string, equals expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

class PropertyStringEquals(
        private val predicates: Predicates<Any>,
        private val expected: String,
        private val propertyPath: List<String>
) : (Any?) -> Any? {

    /**
     * A null input still reaches asString as null, so the result is true only if that conversion
     * yields expected.
     */
    override fun invoke(toProbe: Any?): Any? = predicates.asString((toProbe as PropertyObject<*>?)?.getProperty_(propertyPath)) == expected
}
