/*
 * Builder action used for PlaylistDetails decoding; keys without a matching property are ignored.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

internal object PlaylistJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
