package net.sydalor.android.callbacks2

import com.welredor.android.debug.Error
import com.welredor.android.debug.EventPublished
import com.welredor.android.event.EventPublisher
import com.welredor.android.event.db.model.EventEntity
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

// Hands the failed events to the debug recorder, with the HTTP status code (if any) and the error message.
internal class FailedPublishReporter(
    private val throwable: Throwable,
    private val publisher: EventPublisher,
    private val events: List<EventEntity>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only an HttpException carries a status code, so any other failure reports a null code.
        val code = if (throwable is HttpException) throwable.code() else null
        // Every event gets the same Error, and a null message is replaced so Error always receives
        // a non-null string.
        publisher.recorder.onEventsPublished(events.map { EventPublished.from(it, Error(code, throwable.message ?: "")) })
    }
}
