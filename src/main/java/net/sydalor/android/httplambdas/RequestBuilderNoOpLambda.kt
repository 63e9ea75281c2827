/*
 * Gives a request-builder callback that leaves the builder untouched, with two shared instances.
 */
package net.sydalor.android.httplambdas

import io.ktor.client.request.HttpRequestBuilder

internal class RequestBuilderNoOpLambda(
    private val variant: Int
) : Function1<HttpRequestBuilder, Unit> {

    override fun invoke(builder: HttpRequestBuilder) {
        // Variants 0, 1 and any other value all do nothing.
        when (variant) {
            0 -> Unit
            1 -> Unit
        }
    }

    companion object {
        val plainInstance = RequestBuilderNoOpLambda(0)
        val altInstance = RequestBuilderNoOpLambda(1)
    }
}
