/*
 * Builds NotificationRouterViewModel for ViewModelProvider, taking the dispatcher provider and
 * repository from Koin and passing in its stored URI. modelClass is ignored, so this one view
 * model type is always returned, cast to T.
 */
package com.torneren.android.app.notification_router

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torneren.android.app.deeplink.translation.DeeplinkRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class NotificationRouterViewModelFactory(private val deeplinkUri: Uri?) : ViewModelProvider.Factory, KoinComponent {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This class implements only KoinComponent, so the Koin root scope is used.
        val scope = if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope
        val dispatchers: CoroutineDispatcherProvider = scope.get()
        val deeplinkRepository: DeeplinkRepository = scope.get()
        return NotificationRouterViewModel(dispatchers, deeplinkUri, deeplinkRepository) as T
    }
}
