/*
 * Lenient decoding settings that tolerate unknown keys; lenient mode accepts unquoted strings and
 * keys.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

internal object SubtitlesJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
