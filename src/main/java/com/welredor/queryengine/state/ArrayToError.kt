/*
 * Turns any JSON array into an Error with the fixed text {Array}; its contents are ignored.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Error
import kotlinx.serialization.json.JsonArray

object ArrayToError : (JsonArray) -> Error {
    override fun invoke(array: JsonArray): Error = Error("{Array}")
}
