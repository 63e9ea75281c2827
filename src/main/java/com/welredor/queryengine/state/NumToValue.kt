/*
 * Wraps a Num, unchanged, in an ExtendedAlgebra Value.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Value

object NumToValue : (Num) -> Value<*> {
    override fun invoke(num: Num): Value<*> = Value(num)
}
