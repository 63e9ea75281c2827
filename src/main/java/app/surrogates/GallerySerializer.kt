/*
 * Maps Gallery to and from GallerySurrogate, storing style and orientation as integers instead of
 * enum entries.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Gallery
import com.quadator.connatixplayersdk.external.models.GalleryOrientation
import com.quadator.connatixplayersdk.external.models.GalleryStyle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Serializer for Gallery class
object GallerySerializer : KSerializer<Gallery> {
    override val descriptor: SerialDescriptor = GallerySurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Gallery {
        val surrogate = decoder.decodeSerializableValue(GallerySurrogate.serializer())
        // Each integer goes through its enum's fromInt, and a missing or null value stays null
        // rather than taking a default.
        return Gallery(
            style = surrogate.style?.let { GalleryStyle.fromInt(it) },
            orientation = surrogate.orientation?.let { GalleryOrientation.fromInt(it) }
        )
    }



    override fun serialize(encoder: Encoder, value: Gallery) {
        // Writes each enum's value field, the integer that fromInt reads back in deserialize.
        val surrogate = GallerySurrogate(
            style = value.style?.value,
            orientation = value.orientation?.value
        )
        // Encoding through the surrogate serializer keeps the layout that descriptor declares.
        encoder.encodeSerializableValue(GallerySurrogate.serializer(), surrogate)
    }
}
