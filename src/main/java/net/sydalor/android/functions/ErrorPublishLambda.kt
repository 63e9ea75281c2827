/*
 * A suspending lambda that ignores its coroutine scope and tells the dependencies' error publisher
 * to publish.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.RunningDependencies
import kotlinx.coroutines.CoroutineScope

internal class ErrorPublishLambda(private val dependencies: RunningDependencies) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dependencies.errorPublisher.publish()
    }
}
