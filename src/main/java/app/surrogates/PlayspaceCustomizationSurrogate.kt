package app.surrogates

import kotlinx.serialization.Serializable

/**
 * Wire form of PlayspaceCustomization: the orientation travels as its Int value.
 */
@Serializable(with = PlayspaceCustomizationSurrogateSerializer::class)
internal data class PlayspaceCustomizationSurrogate(
    val closeButtonMode: Int? = null,
    val logoUrl: String? = null,
    val orientation: Int? = null,
)
