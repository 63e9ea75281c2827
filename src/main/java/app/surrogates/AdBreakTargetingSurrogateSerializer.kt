// Written out in generated form, which needs the library's internal serializer API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.surrogates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written in the shape the serialization plugin emits. The element order in the descriptor,
 * in childSerializers and in the index numbers below must stay in step.
 */
internal object AdBreakTargetingSurrogateSerializer : GeneratedSerializer<AdBreakTargetingSurrogate> {
  /**
   * The count 2 must equal the number of addElement calls. The serial name string is the name
   * formats report, and it can differ from the Kotlin class name.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.quadator.connatixplayersdk.internal.models.AdBreakTargetingSurrogate",
              this,
              2,
          )
          .apply {
            addElement("adRollType", isOptional = true)
            addElement("adBreakTypeEnum", isOptional = true)
          }

  /**
   * Indices 0 and 1 here match adRollType and adBreakTypeEnum in the order they were added to the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Int.serializer().nullable,
          Int.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): AdBreakTargetingSurrogate {
    var adRollType: Int? = null
    var adBreakTypeEnum: Int? = null

    decoder
        .beginStructure(descriptor)
        .apply {
          // Formats that promise every element in declaration order skip the index loop and read
          // both slots directly.
          if (decodeSequentially()) {
            adRollType = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            adBreakTypeEnum =
                decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
          } else {
            while (true) {
              // Keys may arrive in any order or be absent, and an absent key keeps its null
              // starting value.
              when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current value is passed as the previous one, so a repeated key leaves the
                // last value read.
                0 -> adRollType = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), adRollType)
                1 -> adBreakTypeEnum = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), adBreakTypeEnum)
                else -> throw UnknownFieldException(index)
              }
            }
          }
          // Closing the structure lets the format consume its end marker before the caller reads
          // on.
          endStructure(descriptor)
        }

    return AdBreakTargetingSurrogate(adRollType, adBreakTypeEnum)
  }

  override fun serialize(encoder: Encoder, value: AdBreakTargetingSurrogate) {
    encoder
        .beginStructure(descriptor)
        .apply {
          // A null field is written only when the format asks for defaults. With Json's default
          // settings, (null, 2) becomes {"adBreakTypeEnum":2}.
          if (shouldEncodeElementDefault(descriptor, 0) || value.adRollType != null) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.adRollType)
          }
          if (shouldEncodeElementDefault(descriptor, 1) || value.adBreakTypeEnum != null) {
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.adBreakTypeEnum)
          }
          endStructure(descriptor)
        }
  }
}
