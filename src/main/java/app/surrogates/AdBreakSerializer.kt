/*
 * Converts AdBreak to and from AdBreakSurrogate, so a break is written in the surrogate's shape.
 * The duration and slot-count fields are copied unchanged in both directions, and only the roll
 * types are translated.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdBreak
import com.quadator.connatixplayersdk.external.models.AdRollType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdBreakSerializer: KSerializer<AdBreak> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape the same as what serialize and
     * deserialize actually write and read.
     */
    override val descriptor: SerialDescriptor = AdBreakSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdBreak {

        val surrogate = decoder.decodeSerializableValue(AdBreakSurrogate.serializer())
        // A null types list stays null. Each entry is narrowed with toInt before
        // AdRollType.fromInt, which reverses the value mapping done in serialize.
        return AdBreak(
            surrogate.types?.map { AdRollType.fromInt(it.toInt()) },
            surrogate.maxAdPodDuration,
            surrogate.maxAdSlotDuration,
            surrogate.numberOfAdSlots
        )
    }
    override fun serialize(encoder: Encoder, value: AdBreak) {
        val surrogate = AdBreakSurrogate(
            types = value.types?.map { it.value },
            maxAdPodDuration = value.maxAdPodDuration,
            maxAdSlotDuration = value.maxAdSlotDuration,
            numberOfAdSlots = value.numberOfAdSlots
        )
        encoder.encodeSerializableValue(AdBreakSurrogate.serializer(), surrogate)

    }


}
