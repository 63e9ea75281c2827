/*
 * Converts AdPodTargeting to and from a surrogate whose enum fields are stored as integer codes,
 * so the serialization format only sees plain values. Decoding reads the surrogate and maps each
 * code back with fromInt, while encoding builds the surrogate from each enum's value.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdPodTargeting
import com.quadator.connatixplayersdk.external.models.AdSlotTargetingType
import com.quadator.connatixplayersdk.external.models.TargetingType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdPodTargetingSerializer : KSerializer<AdPodTargeting> {
  /**
   * Reuses the surrogate's descriptor, since the encoded shape is exactly the surrogate's.
   */
  override val descriptor: SerialDescriptor = AdPodTargetingSurrogate.serializer().descriptor

  override fun deserialize(decoder: Decoder): AdPodTargeting {
    val surrogate = decoder.decodeSerializableValue(AdPodTargetingSurrogate.serializer())
    // A missing code stays null instead of going through fromInt, and adSlotPositions passes
    // through unchanged.
    return AdPodTargeting(
      targetingType = surrogate.targetingType?.let { TargetingType.fromInt(it) },
      adSlotTargetingType = surrogate.adSlotTargetingType?.let { AdSlotTargetingType.fromInt(it) },
      adSlotPositions = surrogate.adSlotPositions,
    )
  }

  override fun serialize(encoder: Encoder, value: AdPodTargeting) {
    val surrogate = AdPodTargetingSurrogate(
      targetingType = value.targetingType?.value,
      adSlotTargetingType = value.adSlotTargetingType?.value,
      adSlotPositions = value.adSlotPositions,
    )
    encoder.encodeSerializableValue(AdPodTargetingSurrogate.serializer(), surrogate)
  }
}
