/*
 * Converts IMAExternalAdLoadedPayload to and from a kotlinx.serialization format as eight required
 * elements, indexed 0 to 7 in the order of the addElement calls. Every part of the file uses those
 * indices: childSerializers gives their types, deserialize reads them, and serialize writes them,
 * all in that order. While decoding, each element sets its own bit in a mask. The payload is built
 * only when all eight bits are set.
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
object ImaExternalAdLoadedPayloadSerializer : GeneratedSerializer<IMAExternalAdLoadedPayload> {
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalAdLoadedPayload", this, 8).apply {
         addElement("id", isOptional = false)
         addElement("creativeId", isOptional = false)
         addElement("skipOffset", isOptional = false)
         addElement("clickThroughUrl", isOptional = false)
         addElement("mediaUrl", isOptional = false)
         addElement("adDuration", isOptional = false)
         addElement("mediaWidth", isOptional = false)
         addElement("mediaHeight", isOptional = false)
      }

   /**
    * The types line up with the indices: String id and creativeId, Double skipOffset, String
    * clickThroughUrl and mediaUrl, Double adDuration, then Int mediaWidth and mediaHeight.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer(), String.serializer(), Double.serializer(), String.serializer(), String.serializer(), Double.serializer(), Int.serializer(), Int.serializer())

   override fun deserialize(decoder: Decoder): IMAExternalAdLoadedPayload {
      // Initialize all properties to an invalid state.
      var id: String? = null
      var creativeId: String? = null
      // These zero defaults are never returned, because the mask check rejects any element that
      // was not decoded.
      var skipOffset = 0.0
      var clickThroughUrl: String? = null
      var mediaUrl: String? = null
      var adDuration = 0.0
      var mediaWidth = 0
      var mediaHeight = 0
      var valueIndex = 0

      val componentInput: CompositeDecoder = decoder.beginStructure(descriptor)

      if(componentInput.decodeSequentially()) {
         id = componentInput.decodeStringElement(descriptor, 0)
         creativeId = componentInput.decodeStringElement(descriptor, 1)
         skipOffset = componentInput.decodeDoubleElement(descriptor, 2)
         clickThroughUrl = componentInput.decodeStringElement(descriptor, 3)
         mediaUrl = componentInput.decodeStringElement(descriptor, 4)
         adDuration = componentInput.decodeDoubleElement(descriptor, 5)
         mediaWidth = componentInput.decodeIntElement(descriptor, 6)
         mediaHeight = componentInput.decodeIntElement(descriptor, 7)
         // 255 is 0xff, all eight bits, because sequential mode reads every element.
         valueIndex = 255
      } else {
         loop@ while(true) {
            when(val index = componentInput.decodeElementIndex(descriptor)) {
               -1 -> break@loop
               0 -> id = componentInput.decodeStringElement(descriptor, 0).also { valueIndex = valueIndex or 1 }
               1 -> creativeId = componentInput.decodeStringElement(descriptor, 1).also { valueIndex = valueIndex or 2 }
               // Index n sets bit 2^n, so the bits run 1, 2, 4 up to 128 and a repeated key only
               // sets the same bit again.
               2 -> skipOffset = componentInput.decodeDoubleElement(descriptor, 2).also { valueIndex = valueIndex or 4 }
               3 -> clickThroughUrl = componentInput.decodeStringElement(descriptor, 3).also { valueIndex = valueIndex or 8 }
               4 -> mediaUrl = componentInput.decodeStringElement(descriptor, 4).also { valueIndex = valueIndex or 16 }
               5 -> adDuration = componentInput.decodeDoubleElement(descriptor, 5).also { valueIndex = valueIndex or 32 }
               6 -> mediaWidth = componentInput.decodeIntElement(descriptor, 6).also { valueIndex = valueIndex or 64 }
               // If the input has every element except mediaHeight, the mask ends at 127, which is
               // not 0xff, so the decode reports a missing field.
               7 -> mediaHeight = componentInput.decodeIntElement(descriptor, 7).also { valueIndex = valueIndex or 128 }
               else -> throw UnknownFieldException(index)
            }
         }
      }
      // The structure is closed before validation, so the format has finished reading the object
      // whichever branch ran.
      componentInput.endStructure(descriptor)

      // All eight elements are required: a clear bit in the mask fails the decode.
      if (valueIndex != 0xff) throwMissingFieldException(valueIndex, 0xff, descriptor)
      // The four !! are backed by the mask: each String variable's bit is set only after it is
      // assigned a decoded value. Arguments are passed in descriptor order.
      return IMAExternalAdLoadedPayload(id!!, creativeId!!, skipOffset, clickThroughUrl!!, mediaUrl!!, adDuration, mediaWidth, mediaHeight)
   }

   override fun serialize(encoder: Encoder, value: IMAExternalAdLoadedPayload) {
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // Elements are written in index order, 0 to 7. The index passed with each value must match
      // its addElement position.
      output.encodeStringElement(serialDesc, 0, value.id)
      output.encodeStringElement(serialDesc, 1, value.creativeId)
      output.encodeDoubleElement(serialDesc, 2, value.skipOffset)
      output.encodeStringElement(serialDesc, 3, value.clickThroughUrl)
      output.encodeStringElement(serialDesc, 4, value.mediaUrl)
      output.encodeDoubleElement(serialDesc, 5, value.adDuration)
      output.encodeIntElement(serialDesc, 6, value.mediaWidth)
      output.encodeIntElement(serialDesc, 7, value.mediaHeight)
      output.endStructure(serialDesc)
   }
}
