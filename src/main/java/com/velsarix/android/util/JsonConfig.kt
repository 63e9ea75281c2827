package com.velsarix.android.util

import kotlinx.serialization.json.Json

/**
 * The SDK's JSON reader and writer: unknown keys in server or stored JSON are ignored, defaults
 * are written out.
 */
internal object JsonConfig {
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
