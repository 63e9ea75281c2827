/*
 * Transforms one state and stores a non-null result in the shared map under its key; a null result
 * leaves the map unchanged.
 */
package com.welredor.queryengine.state

import java.util.HashMap

internal class MutableMapUpdater(
    private val f: (CRDTState) -> CRDTState?,
    private val mutableMap: HashMap<Any?, CRDTState>
) : (Any?, CRDTState) -> Unit {

    override operator fun invoke(k: Any?, v: CRDTState) {
        f(v)?.also { mutableMap[k] = it }
    }
}
