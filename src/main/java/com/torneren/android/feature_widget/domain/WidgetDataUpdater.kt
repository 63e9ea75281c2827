package com.torneren.android.feature_widget.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.onSuccess
import com.elnefen.magnumapi.network.model.data.WidgetData

/**
 * On failure nothing is saved, so the previous cache is kept.
 */
class WidgetDataUpdater(
    internal val widgetRepository: WidgetRepository
) {
    // Fetches fresh widget data and caches it on success.
    suspend fun execute(): Either<Throwable, WidgetData> =
        widgetRepository.getWidgetData().onSuccess { widgetRepository.saveWidgetData(it) }
}
