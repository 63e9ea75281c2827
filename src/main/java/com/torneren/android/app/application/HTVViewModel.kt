/*
 * Base view model that is a coroutine scope on the dispatcher provider's IO dispatcher, with a
 * supervisor job whose children are cancelled when the view model is cleared.
 */
package com.torneren.android.app.application

import androidx.lifecycle.ViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class HTVViewModel(val dispatchers: CoroutineDispatcherProvider): ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext by lazy {
        (SupervisorJob()) + dispatchers.io
    }

    /**
     * Widened to public so it can be invoked from outside the class.
     */
    public override fun onCleared() {
        coroutineContext.cancelChildren()
        super.onCleared()
    }
}
