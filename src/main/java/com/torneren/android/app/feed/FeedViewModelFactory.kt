/*
 * Builds FeedViewModel from the Koin graph for a given feed type. It takes dependencies from its
 * own Koin scope when it is a scope component, and from the root scope otherwise. The FeedLoader
 * is built here for each view model, so it gets this factory's feedType along with graph-provided
 * dependencies. Every other constructor argument is resolved from the same scope.
 */
package com.torneren.android.app.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_widget.domain.WidgetDataUpdater
import com.torneren.android.feature_widget.ui.WidgetUIUpdater
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class FeedViewModelFactory(
    private val feedType: String?
) : ViewModelProvider.Factory, KoinComponent {

    /**
     * The cast is unchecked: a FeedViewModel is returned whatever modelClass is, so callers must
     * request FeedViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val scope = if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }

        // TODO fix this mess whereby there are both dispatchers and dispatcherProvider in the params...
        val dispatchers: CoroutineDispatcherProvider = scope.get()
        val context: Context = scope.get()
        val dewyGetter: WeatherDataGetter = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val weatherIconDrawableResolver: WeatherDrawableResolver = scope.get()
        val widgetDataUpdater: WidgetDataUpdater = scope.get()
        val widgetUIUpdater: WidgetUIUpdater = scope.get()
        val activeZipTracker: IActiveZipTracker = scope.get()
        val weatherIconStore: WeatherIconResourceStore = scope.get()
        val api: Api = scope.get()
        // Built directly, not resolved, because feedType is known only to this factory; each
        // create call makes a new loader.
        val feedLoader: FeedLoader =
            FeedLoaderImpl(
                feedType,
                context,
                dewyGetter,
                dispatcherProvider,
                weatherIconDrawableResolver,
                widgetUIUpdater,
                widgetDataUpdater,
                activeZipTracker,
                weatherIconStore,
                api
            )
        val headerLoader: IHeaderLoader = scope.get()
        val viciniConfigGetter: GetViciniConfig = scope.get()
        val mapMarkerBitmapStore: MapMarkerBitmapStore = scope.get()
        val viewModelActiveZipTracker: IActiveZipTracker = scope.get()

        return FeedViewModel(
            dispatchers,
            feedLoader,
            headerLoader,
            viciniConfigGetter,
            mapMarkerBitmapStore,
            viewModelActiveZipTracker
        ) as T
    }
}
