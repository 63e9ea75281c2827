/*
 * A Json builder action that makes decoding skip keys the target class lacks.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

object JsonIgnoreUnknownKeysConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
