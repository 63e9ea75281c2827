package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.EventBus
import net.sydalor.android.ripple.EventCollector
import kotlinx.coroutines.CoroutineScope

class EventCollectLambda(private val viewModel: UtilityMapViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the event bus keeps emitting; each event goes to an
        // EventCollector bound to this scope and view model.
        EventBus.events.collect(EventCollector(scope, viewModel, 1))
    }
}
