/*
 * Supplies shared one-argument blocks whose only effect is a type check on their argument.
 * Seventeen instances are created once in the companion object and reused.
 */
package net.sydalor.android.requestconfig

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import kotlin.jvm.internal.Lambda

/**
 * Empty configuration blocks: indices 0..15 take an [HttpRequestBuilder], any other a [URLBuilder].
 */
class NoOpRequestBlock(arity: Int, private val index: Int) : Lambda<Unit>(arity), Function1<Any, Unit> {

    override operator fun invoke(builder: Any) {
        // Indices 0 to 15 expect an HttpRequestBuilder, and index 16 or any other index expects a
        // URLBuilder. A mismatched argument throws ClassCastException, and in every case the
        // builder is left unchanged.
        if (index in 0..15) {
            builder as HttpRequestBuilder
        } else {
            builder as URLBuilder
        }
    }

    companion object {

        val block0 = NoOpRequestBlock(1, 0)
        val block1 = NoOpRequestBlock(1, 1)
        val block2 = NoOpRequestBlock(1, 2)
        val block3 = NoOpRequestBlock(1, 3)
        val block4 = NoOpRequestBlock(1, 4)
        val block5 = NoOpRequestBlock(1, 5)
        val block6 = NoOpRequestBlock(1, 6)
        val block7 = NoOpRequestBlock(1, 7)
        val block8 = NoOpRequestBlock(1, 8)
        val block9 = NoOpRequestBlock(1, 9)
        val block10 = NoOpRequestBlock(1, 10)
        val block11 = NoOpRequestBlock(1, 11)
        val block12 = NoOpRequestBlock(1, 12)
        val block13 = NoOpRequestBlock(1, 13)
        val block14 = NoOpRequestBlock(1, 14)
        val block15 = NoOpRequestBlock(1, 15)
        val block16 = NoOpRequestBlock(1, 16)
    }
}
