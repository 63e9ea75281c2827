/*
 * Reads one CRDTState from a JSON stream with the default Json instance and CRDTStateSerializer.
 * @JvmStatic lets Java call it as a static method.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import java.io.InputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

object Parse {
    @JvmStatic
    fun fromInputStream(input: InputStream): CRDTState = Json.decodeFromStream(CRDTStateSerializer, input)
}
