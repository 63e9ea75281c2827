/*
 * Takes no input and returns ExtendedAlgebra's Null on each call.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Null

object NullSupplier : () -> Null {
    override fun invoke(): Null = Null
}
