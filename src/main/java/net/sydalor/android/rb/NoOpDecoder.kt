/*
 * Decoder with an empty serializers module that reports every composite structure as already
 * finished, so no element is ever read through it.
 */
package net.sydalor.android.rb

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

public object NoOpDecoder : AbstractDecoder() {
  override val serializersModule: SerializersModule = EmptySerializersModule()

  override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
    // DECODE_DONE tells the caller that no element remains in this structure.
    return CompositeDecoder.DECODE_DONE
  }
}
