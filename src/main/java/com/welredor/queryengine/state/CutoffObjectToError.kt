/*
 * Turns any JSON object into an Error with the fixed text {bad cutoff}, whatever it holds.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Error
import kotlinx.serialization.json.JsonObject

object CutoffObjectToError : (JsonObject) -> Error {
    override fun invoke(obj: JsonObject): Error = Error("{bad cutoff}")
}
