/*
 * Converts AdBreakTargeting to and from a two-integer wire shape by way of
 * AdBreakTargetingSurrogate. Each enum travels as its `value` integer and is rebuilt with
 * `fromInt`.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdBreakTargeting
import com.quadator.connatixplayersdk.external.models.AdBreakType
import com.quadator.connatixplayersdk.external.models.AdRollType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdBreakTargetingSerializer : KSerializer<AdBreakTargeting> {
  /**
   * Reusing the surrogate's descriptor makes the format see the surrogate's element names and
   * serial name.
   */
  override val descriptor: SerialDescriptor = AdBreakTargetingSurrogate.serializer().descriptor

  override fun deserialize(decoder: Decoder): AdBreakTargeting {
    val surrogate = decoder.decodeSerializableValue(AdBreakTargetingSurrogate.serializer())
    // A null stays null and never reaches fromInt, so a surrogate of (null, 2) yields a null
    // adRollType and AdBreakType.fromInt(2).
    return AdBreakTargeting(
        adRollType = surrogate.adRollType?.let { AdRollType.fromInt(it) },
        adBreakTypeEnum = surrogate.adBreakTypeEnum?.let { AdBreakType.fromInt(it) },
    )
  }

  override fun serialize(encoder: Encoder, value: AdBreakTargeting) {
    val surrogate =
        AdBreakTargetingSurrogate(
            adRollType = value.adRollType?.value,
            adBreakTypeEnum = value.adBreakTypeEnum?.value,
        )
    encoder.encodeSerializableValue(AdBreakTargetingSurrogate.serializer(), surrogate)
  }
}
