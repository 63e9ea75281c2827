/*
 * Holds a shared Json configuration that skips unknown keys when decoding.
 */
package com.welredor.queryengine

import kotlinx.serialization.json.Json

internal object PJson {
    val json = Json { ignoreUnknownKeys = true }
}
