/*
 * Returns a fresh copy of the held packet on every invocation.
 */
package net.sydalor.android.httplambdas

import io.ktor.utils.io.core.ByteReadPacket

internal class PacketCopyLambda(
    private val packet: ByteReadPacket
) : Function0<Any> {

    override fun invoke(): Any {
        return packet.copy()
    }
}
