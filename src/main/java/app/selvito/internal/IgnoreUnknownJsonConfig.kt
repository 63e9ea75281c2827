/*
 * Builder action that makes a Json skip input keys the target class does not declare.
 */
package app.selvito.internal

import kotlinx.serialization.json.JsonBuilder

/** ignoreUnknownKeys = true. */
internal object IgnoreUnknownJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) { builder.ignoreUnknownKeys = true }
}
