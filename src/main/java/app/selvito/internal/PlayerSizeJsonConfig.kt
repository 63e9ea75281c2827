/*
 * Builder action for PlayerSize decoding: unknown JSON keys are skipped instead of failing.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

internal object PlayerSizeJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
