/*
 * Converts IMANonCriticalErrorPayload to and from a kotlinx.serialization format as two required
 * String elements: event at index 0 and error at index 1. ImaExternalAdErrorPayloadSerializer also
 * uses this object, wrapped as nullable, for its third element. deserialize reads the elements
 * either in fixed order or as the format reports them, and records each one read as a bit in a
 * mask. serialize writes them back in index order.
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
object ImaNonCriticalErrorPayloadSerializer : GeneratedSerializer<IMANonCriticalErrorPayload> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.imasdk.models.IMANonCriticalErrorPayload", this, 2).apply {
         addElement("event", isOptional = false)
         addElement("error", isOptional = false)
      }

   /**
    * Two String serializers, in the same order as the descriptor's event and error elements.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

   override fun deserialize(decoder: Decoder): IMANonCriticalErrorPayload {
      // Initialize all properties to an invalid state.
      var event: String? = null
      var error: String? = null
      var valueIndex = 0

      val componentInput: CompositeDecoder = decoder.beginStructure(descriptor)

      if(componentInput.decodeSequentially()) {
         event = componentInput.decodeStringElement(descriptor, 0)
         error = componentInput.decodeStringElement(descriptor, 1)
         // Sequential mode reads both elements, so the mask is set straight to 1|2 = 3.
         valueIndex = 3
      } else {
         loop@ while(true) {
            when(val index = componentInput.decodeElementIndex(descriptor)) {
               -1 -> break@loop
               0 -> event = componentInput.decodeStringElement(descriptor, 0).also { valueIndex = valueIndex or 1 }
               // If the input has event but no error, the mask ends at 1; since 1 and 3 is not 3,
               // the decode fails with a missing-field error.
               1 -> error = componentInput.decodeStringElement(descriptor, 1).also { valueIndex = valueIndex or 2 }
               else -> throw UnknownFieldException(index)
            }
         }
      }
      componentInput.endStructure(descriptor)

      // Each decoded element sets its bit; both are required.
      if (3 != (valueIndex and 3)) throwMissingFieldException(valueIndex, 3, descriptor)
      // The !! calls hold because each bit is set only after its String variable has been
      // assigned.
      return IMANonCriticalErrorPayload(event!!, error!!)
   }

   override fun serialize(encoder: Encoder, value: IMANonCriticalErrorPayload) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // The indices must match the descriptor so the decode can map each element back to the right
      // field.
      output.encodeStringElement(serialDesc, 0, value.event)
      output.encodeStringElement(serialDesc, 1, value.error)
      output.endStructure(serialDesc)
   }
}
