/*
 * Turns any JSON object into an Error with the fixed text {object}; its contents are ignored.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Error
import kotlinx.serialization.json.JsonObject

object ObjectToError : (JsonObject) -> Error {
    override fun invoke(obj: JsonObject): Error = Error("{object}")
}
