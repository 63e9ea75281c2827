package com.welredor.queryengine.state

class ValueWrapper(private val f: (Any?, Any?) -> Any?) : (Any?, Any?) -> ExtendedAlgebra<Any?> {
    /**
     * Whatever f returns, null included, is wrapped as a Value.
     */
    override fun invoke(p1: Any?, p2: Any?): ExtendedAlgebra<Any?> = ExtendedAlgebra.Value(f(p1, p2))
}
