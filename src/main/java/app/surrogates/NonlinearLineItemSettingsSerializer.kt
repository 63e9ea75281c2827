/*
 * Bridges NonlinearLineItemSettings and NonlinearLineItemSettingsSurrogate, storing the request
 * type as an int on the wire. Decoding reads the surrogate and maps a non-null int through
 * NonlinearAdType.fromInt. Encoding takes the enum's value, and the ad time in seconds passes
 * through unchanged both ways.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.NonlinearAdType
import com.quadator.connatixplayersdk.external.models.NonlinearLineItemSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object NonlinearLineItemSettingsSerializer : KSerializer<NonlinearLineItemSettings> {
    override val descriptor = NonlinearLineItemSettingsSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): NonlinearLineItemSettings {
        val surrogate = decoder.decodeSerializableValue(NonlinearLineItemSettingsSurrogate.serializer())
        // A null request type stays null and is never passed to fromInt; for example, input
        // without nonLinearRequestType gives settings whose nonLinearRequestType is null.
        return NonlinearLineItemSettings(
            nonLinearRequestType = surrogate.nonLinearRequestType?.let { NonlinearAdType.fromInt(it) },
            nonLinearAdTimeSeconds = surrogate.nonLinearAdTimeSeconds,
        )
    }

    override fun serialize(encoder: Encoder, value: NonlinearLineItemSettings) {
        // The ?. mirrors deserialize, so a null request type is written as null and reads back as
        // null.
        val surrogate = NonlinearLineItemSettingsSurrogate(
            nonLinearRequestType = value.nonLinearRequestType?.value,
            nonLinearAdTimeSeconds = value.nonLinearAdTimeSeconds,
        )
        encoder.encodeSerializableValue(
            NonlinearLineItemSettingsSurrogate.serializer(),
            surrogate,
        )
    }
}
