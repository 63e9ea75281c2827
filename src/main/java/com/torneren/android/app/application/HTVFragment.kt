/*
 * Base fragment that is its own coroutine scope, running launched work on the injected IO
 * dispatcher under a supervisor job and cancelling that work in onDestroy.
 */
package com.torneren.android.app.application

import androidx.fragment.app.Fragment
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import org.koin.android.ext.android.inject

open class HTVFragment: Fragment(), CoroutineScope {
    val dispatchers: CoroutineDispatcherProvider by inject()

    override val coroutineContext: CoroutineContext by lazy {
        (SupervisorJob()) + dispatchers.io
    }

    override fun onDestroy() {
        // Cancels only the children and leaves the job active, so the scope can still launch
        // later.
        coroutineContext.cancelChildren()
        super.onDestroy()
    }
}
