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
import com.quadator.connatixplayersdk.external.models.Advertising
import com.quadator.connatixplayersdk.external.models.PlayspaceCustomization

/**
 * Serializes PlayspaceSettingsSurrogate in the shape the serialization plugin emits. Element
 * indices 0 to 8 link the descriptor, childSerializers, the decode branches and the encode checks,
 * so adding or moving a field means editing all four in the same order.
 */
internal object PlayspaceSettingsSerializer : GeneratedSerializer<PlayspaceSettingsSurrogate> {
  /**
   * The count 9 must equal the number of addElement calls. The serial name string is what formats
   * report for this type.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
              "com.quadator.connatixplayersdk.internal.models.PlayspaceSettingsSurrogate",
              this,
              9,
          )
          .apply {
            // Each element is optional because every surrogate property defaults to null, so
            // absent keys are accepted on decode.
            addElement("playbackMode", isOptional = true)
            addElement("defaultSoundMode", isOptional = true)
            addElement("customization", isOptional = true)
            addElement("disableAdvertising", isOptional = true)
            addElement("advertising", isOptional = true)
            addElement("disableClickUrl", isOptional = true)
            // Indices 6 to 8 hold the three rendering switches, and their names are the keys used
            // on the wire.
            addElement("disableCTARendering", isOptional = true)
            addElement("disableStoryProgressBarRendering", isOptional = true)
            addElement("disableTitleRendering", isOptional = true)
          }

  /**
   * Listed in descriptor order. The nested customization and advertising slots use their own
   * serializers, wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Int.serializer().nullable,
          Int.serializer().nullable,
          PlayspaceCustomizationSerializer.nullable,
          Boolean.serializer().nullable,
          AdvertisingSerializer.nullable,
          Boolean.serializer().nullable,
          Boolean.serializer().nullable,
          Boolean.serializer().nullable,
          Boolean.serializer().nullable,
      )

  /**
   * Collects each element into a local var, then builds the surrogate once the structure is
   * closed.
   */
  override fun deserialize(decoder: Decoder): PlayspaceSettingsSurrogate {
    // Every local starts as null, which is also the value left for any key the input omits.
    var playbackMode: Int? = null
    var defaultSoundMode: Int? = null
    var customization: PlayspaceCustomization? = null
    var disableAdvertising: Boolean? = null
    var advertising: Advertising? = null
    var disableClickUrl: Boolean? = null
    var disableCTARendering: Boolean? = null
    var disableStoryProgressBarRendering: Boolean? = null
    var disableTitleRendering: Boolean? = null

    decoder
        .beginStructure(descriptor)
        .apply {
          // When the format promises all nine elements in declaration order, they are read
          // straight through without asking for indices. Passing null as the previous value means
          // nothing is merged.
          if (decodeSequentially()) {
            playbackMode = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            defaultSoundMode =
                decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            // Nested objects go through PlayspaceCustomizationSerializer, and element 4 likewise
            // goes through AdvertisingSerializer, exactly as childSerializers declares.
            customization =
                decodeNullableSerializableElement(
                    descriptor,
                    2,
                    PlayspaceCustomizationSerializer,
                    null,
                )
            disableAdvertising =
                decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            advertising =
                decodeNullableSerializableElement(descriptor, 4, AdvertisingSerializer, null)
            disableClickUrl =
                decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            disableCTARendering =
                decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            disableStoryProgressBarRendering =
                decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            disableTitleRendering =
                decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), null)
          } else {
            // Otherwise the format reports which element comes next, so keys may arrive in any
            // order. For example, input holding only disableTitleRendering then playbackMode
            // yields index 8, then 0, then DECODE_DONE, leaving the other seven locals null.
            while (true) {
              when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The value read so far is passed as the previous value, so the decoder gets the
                // earlier result when a key repeats. For these primitives, the later value is what
                // remains.
                0 ->
                    playbackMode =
                        decodeNullableSerializableElement(descriptor, 0, Int.serializer(), playbackMode)
                1 ->
                    defaultSoundMode =
                        decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Int.serializer(),
                            defaultSoundMode,
                        )
                // For a repeated customization key, the earlier object is handed to
                // PlayspaceCustomizationSerializer as the previous value, and whether it is merged
                // depends on that serializer and the format.
                2 ->
                    customization =
                        decodeNullableSerializableElement(
                            descriptor,
                            2,
                            PlayspaceCustomizationSerializer,
                            customization,
                        )
                3 ->
                    disableAdvertising =
                        decodeNullableSerializableElement(
                            descriptor,
                            3,
                            Boolean.serializer(),
                            disableAdvertising,
                        )
                4 ->
                    advertising =
                        decodeNullableSerializableElement(
                            descriptor,
                            4,
                            AdvertisingSerializer,
                            advertising,
                        )
                5 ->
                    disableClickUrl =
                        decodeNullableSerializableElement(
                            descriptor,
                            5,
                            Boolean.serializer(),
                            disableClickUrl,
                        )
                6 ->
                    disableCTARendering =
                        decodeNullableSerializableElement(
                            descriptor,
                            6,
                            Boolean.serializer(),
                            disableCTARendering,
                        )
                7 ->
                    disableStoryProgressBarRendering =
                        decodeNullableSerializableElement(
                            descriptor,
                            7,
                            Boolean.serializer(),
                            disableStoryProgressBarRendering,
                        )
                // This is the last declared index, and any other index that reaches the else
                // branch aborts decoding with UnknownFieldException.
                8 ->
                    disableTitleRendering =
                        decodeNullableSerializableElement(
                            descriptor,
                            8,
                            Boolean.serializer(),
                            disableTitleRendering,
                        )
                else -> throw UnknownFieldException(index)
              }
            }
          }
          // Ending the structure lets the format consume its closing marker before the caller
          // continues.
          endStructure(descriptor)
        }

    // Named arguments keep each local tied to its property even if the constructor order changes.
    return PlayspaceSettingsSurrogate(
        playbackMode = playbackMode,
        defaultSoundMode = defaultSoundMode,
        customization = customization,
        disableAdvertising = disableAdvertising,
        advertising = advertising,
        disableClickUrl = disableClickUrl,
        disableCTARendering = disableCTARendering,
        disableStoryProgressBarRendering = disableStoryProgressBarRendering,
        disableTitleRendering = disableTitleRendering,
    )
  }

  /**
   * Writes elements in index order, skipping nulls unless the format asks for defaults.
   */
  override fun serialize(encoder: Encoder, value: PlayspaceSettingsSurrogate) {
    encoder
        .beginStructure(descriptor)
        .apply {
          // With a format that does not encode defaults, a surrogate with only playbackMode = 2
          // and disableAdvertising = true writes just those two elements, indices 0 and 3. With
          // defaults encoded, all nine appear, and the others are written as null.
          if (shouldEncodeElementDefault(descriptor, 0) || value.playbackMode != null) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.playbackMode,
            )
          }
          if (shouldEncodeElementDefault(descriptor, 1) || value.defaultSoundMode != null) {
            encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.defaultSoundMode,
            )
          }
          // A null customization is omitted the same way, and a non-null one is written through
          // PlayspaceCustomizationSerializer.
          if (shouldEncodeElementDefault(descriptor, 2) || value.customization != null) {
            encodeNullableSerializableElement(
                descriptor,
                2,
                PlayspaceCustomizationSerializer,
                value.customization,
            )
          }
          if (shouldEncodeElementDefault(descriptor, 3) || value.disableAdvertising != null) {
            encodeNullableSerializableElement(
                descriptor,
                3,
                Boolean.serializer(),
                value.disableAdvertising,
            )
          }
          // The advertising element must use the same AdvertisingSerializer as the decode side, or
          // the written form may not read back.
          if (shouldEncodeElementDefault(descriptor, 4) || value.advertising != null) {
            encodeNullableSerializableElement(
                descriptor,
                4,
                AdvertisingSerializer,
                value.advertising,
            )
          }
          if (shouldEncodeElementDefault(descriptor, 5) || value.disableClickUrl != null) {
            encodeNullableSerializableElement(
                descriptor,
                5,
                Boolean.serializer(),
                value.disableClickUrl,
            )
          }
          if (shouldEncodeElementDefault(descriptor, 6) || value.disableCTARendering != null) {
            encodeNullableSerializableElement(
                descriptor,
                6,
                Boolean.serializer(),
                value.disableCTARendering,
            )
          }
          if (shouldEncodeElementDefault(descriptor, 7) ||
              value.disableStoryProgressBarRendering != null) {
            encodeNullableSerializableElement(
                descriptor,
                7,
                Boolean.serializer(),
                value.disableStoryProgressBarRendering,
            )
          }
          // Element 8 is the last, and its guard follows the same rule, so the output never has
          // more than nine elements.
          if (shouldEncodeElementDefault(descriptor, 8) || value.disableTitleRendering != null) {
            encodeNullableSerializableElement(
                descriptor,
                8,
                Boolean.serializer(),
                value.disableTitleRendering,
            )
          }
          // Closing the structure finishes the object in the output, and without it formats such
          // as Json would leave the written object unterminated.
          endStructure(descriptor)
        }
  }
}
