/*
 * Wraps closing of a held ByteReadPacket as a no-argument function.
 */
package net.sydalor.android.httplambdas

import io.ktor.utils.io.core.ByteReadPacket

internal class PacketCloseLambda(
    private val packet: ByteReadPacket
) : Function0<Unit> {

    override fun invoke() {
        packet.close()
    }
}
