package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.support.events.ApiConfigEventManager
import net.sydalor.android.ripple.EventCollector
import kotlinx.coroutines.CoroutineScope

class EventCollectLambda(private val viewModel: UtilityMapViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the events flow keeps emitting; each event goes to an
        // EventCollector bound to this scope and view model.
        ApiConfigEventManager.events.collect(EventCollector(scope, viewModel, 1))
    }
}
