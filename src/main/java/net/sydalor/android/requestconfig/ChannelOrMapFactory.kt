package net.sydalor.android.requestconfig

import io.ktor.utils.io.ByteChannel
import kotlin.jvm.internal.Lambda

/**
 * Factory that creates a new [ByteChannel] for index 0 and an empty [LinkedHashMap] otherwise.
 */
class ChannelOrMapFactory(arity: Int, private val index: Int) : Lambda<Any>(arity), Function0<Any> {

    override operator fun invoke(): Any = when (index) {
        // Every call builds a fresh object, so callers never share a channel or map.
        0 -> ByteChannel()
        else -> LinkedHashMap<Any, Any>()
    }

    companion object {

        /**
         * Arity 0 matches Function0; index 0 selects ByteChannel, any other index a LinkedHashMap.
         */
        val byteChannelFactory = ChannelOrMapFactory(0, 0)
        val linkedMapFactory = ChannelOrMapFactory(0, 1)
    }
}
