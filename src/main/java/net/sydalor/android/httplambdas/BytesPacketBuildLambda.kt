/*
 * Writes the whole byte array into a new packet builder and returns the built packet; if writing
 * or building throws, the builder is released before rethrowing.
 */
package net.sydalor.android.httplambdas

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully

internal class BytesPacketBuildLambda(
    private val bytes: ByteArray
) : Function0<Any> {

    override fun invoke(): Any {
        val builder = BytePacketBuilder()
        try {
            builder.writeFully(bytes)
            return builder.build()
        } catch (e: Throwable) {
            builder.release()
            throw e
        }
    }
}
