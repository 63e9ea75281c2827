/*
 * Serializable media file with optional quality, registered under a fixed serial name instead of
 * its own package-qualified name.
 */
package app.surrogates

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quadator.connatixplayersdk.internal.models.SourceSurrogate")
data class SourceSurrogate(val file: String, val quality: Int? = null)
