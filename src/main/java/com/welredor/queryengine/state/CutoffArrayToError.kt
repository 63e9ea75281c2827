/*
 * Turns any JSON array into an Error with the fixed text {bad cutoff}, whatever it holds.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Error
import kotlinx.serialization.json.JsonArray

object CutoffArrayToError : (JsonArray) -> Error {
    override fun invoke(array: JsonArray): Error = Error("{bad cutoff}")
}
