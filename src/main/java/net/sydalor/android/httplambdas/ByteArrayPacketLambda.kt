/*
 * Turns a ByteArray held as Any into a ByteReadPacket over the whole array.
 */
package net.sydalor.android.httplambdas

import io.ktor.utils.io.core.ByteReadPacket

import java.nio.ByteBuffer

internal class ByteArrayPacketLambda(
    private val value: Any
) : Function0<Any> {

    override fun invoke(): Any {
        // Fails with ClassCastException unless value is a ByteArray.
        val bytes = value as ByteArray
        // A wrapped array needs no release work.
        return ByteReadPacket(
            ByteBuffer.wrap(bytes, 0, bytes.size)
        ) { }
    }
}
