/*
 * Converts IMAExternalAdErrorPayload to and from any kotlinx.serialization format, element by
 * element. The descriptor lists three required elements by index (id 0, errorCode 1,
 * nonCriticalError 2), and childSerializers, deserialize and serialize all rely on those same
 * indices, so reordering one means reordering all. The nested error is handled by
 * ImaNonCriticalErrorPayloadSerializer, made nullable. The file-level suppression and opt-in let
 * the code call kotlinx.serialization helpers that are marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ima.external.payloads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImaExternalAdErrorPayloadSerializer : GeneratedSerializer<IMAExternalAdErrorPayload> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalAdErrorPayload", this, 3).apply {
         addElement("id", isOptional = false)
         addElement("errorCode", isOptional = false)
         // The key must always be present, even though its value may be null.
         addElement("nonCriticalError", isOptional = false)
      }

   /**
    * The descriptor built with this serializer takes its element descriptors from this array, so
    * the order and types here must match the addElement calls.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer(), ImaNonCriticalErrorPayloadSerializer.nullable)

   override fun deserialize(decoder: Decoder): IMAExternalAdErrorPayload {
      // Initialize all properties to an invalid state.
      var id: String? = null
      var errorCode = 0
      var nonCriticalError: IMANonCriticalErrorPayload? = null
      var valueIndex = 0

      val componentInput: CompositeDecoder = decoder.beginStructure(descriptor)

      if(componentInput.decodeSequentially()) {
         id = componentInput.decodeStringElement(descriptor, 0)
         errorCode = componentInput.decodeIntElement(descriptor, 1)
         nonCriticalError = componentInput.decodeNullableSerializableElement(descriptor, 2, ImaNonCriticalErrorPayloadSerializer, null)
         // Sequential mode always reads every element, so all three bits (1|2|4 = 7) are set at
         // once.
         valueIndex = 7
      } else {
         loop@ while(true) {
            when(val index = componentInput.decodeElementIndex(descriptor)) {
               -1 -> break@loop
               0 -> id = componentInput.decodeStringElement(descriptor, 0).also { valueIndex = valueIndex or 1 }
               1 -> errorCode = componentInput.decodeIntElement(descriptor, 1).also { valueIndex = valueIndex or 2 }
               // The value decoded so far is passed as previousValue, so a repeated key receives
               // the earlier result. If the input has only id and errorCode, the mask ends at 1|2
               // = 3; since 3 and 7 is not 7, the decode fails with a missing-field error.
               2 -> nonCriticalError = componentInput.decodeNullableSerializableElement(
                  descriptor,
                  2,
                  ImaNonCriticalErrorPayloadSerializer,
                  nonCriticalError
               ).also { valueIndex = valueIndex or 4 }
               else -> throw UnknownFieldException(index)
            }
         }
      }
      // The structure is closed before validation, so the format has finished reading the object
      // whichever branch ran.
      componentInput.endStructure(descriptor)

      // Each decoded element sets its bit; all three are required.
      if (7 != (valueIndex and 7)) throwMissingFieldException(valueIndex, 7, descriptor)
      // id!! cannot fail here, because bit 1 is only set after decodeStringElement has assigned a
      // non-null String.
      return IMAExternalAdErrorPayload(id!!, errorCode, nonCriticalError)
   }

   override fun serialize(encoder: Encoder, value: IMAExternalAdErrorPayload) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      output.encodeStringElement(serialDesc, 0, value.id)
      output.encodeIntElement(serialDesc, 1, value.errorCode)
      // A null nonCriticalError goes through the nullable path and reaches the encoder as a null
      // element.
      output.encodeNullableSerializableElement(serialDesc, 2, ImaNonCriticalErrorPayloadSerializer, value.nonCriticalError)
      output.endStructure(serialDesc)
   }
}
