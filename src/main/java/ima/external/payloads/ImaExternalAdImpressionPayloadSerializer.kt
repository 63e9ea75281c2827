/*
 * Converts IMAExternalAdImpressionPayload to and from a kotlinx.serialization format as two
 * required elements: id at index 0 and adDuration at index 1. deserialize reads them either in
 * fixed order or in whatever order the format reports. Each element read sets its own bit in a
 * mask, and the result is built only when both bits are set. serialize writes the same indices in
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ima.external.payloads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImaExternalAdImpressionPayloadSerializer : GeneratedSerializer<IMAExternalAdImpressionPayload> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalAdImpressionPayload", this, 2).apply {
         addElement("id", isOptional = false)
         addElement("adDuration", isOptional = false)
      }

   /**
    * These must match the descriptor's element order: a String for index 0, then a Double for
    * index 1.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer())

   override fun deserialize(decoder: Decoder): IMAExternalAdImpressionPayload {
      // Initialize all properties to an invalid state.
      var id: String? = null
      var adDuration = 0.0
      var valueIndex = 0

      val componentInput: CompositeDecoder = decoder.beginStructure(descriptor)

      if(componentInput.decodeSequentially()) {
         id = componentInput.decodeStringElement(descriptor, 0)
         adDuration = componentInput.decodeDoubleElement(descriptor, 1)
         // Sequential mode reads both elements, so the mask is set straight to 1|2 = 3.
         valueIndex = 3
      } else {
         loop@ while(true) {
            when(val index = componentInput.decodeElementIndex(descriptor)) {
               -1 -> break@loop
               0 -> id = componentInput.decodeStringElement(descriptor, 0).also { valueIndex = valueIndex or 1 }
               // If the input has only adDuration, the mask stays at 2; since 2 and 3 is not 3,
               // the decode fails instead of returning the 0.0 and null placeholders.
               1 -> adDuration = componentInput.decodeDoubleElement(descriptor, 1).also { valueIndex = valueIndex or 2 }
               else -> throw UnknownFieldException(index)
            }
         }
      }
      componentInput.endStructure(descriptor)

      // Each decoded element sets its bit; both are required.
      if (3 != (valueIndex and 3)) throwMissingFieldException(valueIndex, 3, descriptor)
      // id!! holds because bit 1 is set only after id has been assigned a decoded String.
      return IMAExternalAdImpressionPayload(id!!, adDuration)
   }

   override fun serialize(encoder: Encoder, value: IMAExternalAdImpressionPayload) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      output.encodeStringElement(serialDesc, 0, value.id)
      // The indices written here must match the descriptor, or a later decode will put values in
      // the wrong fields.
      output.encodeDoubleElement(serialDesc, 1, value.adDuration)
      output.endStructure(serialDesc)
   }
}
