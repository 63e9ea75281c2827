/*
 * Supplies a header loader with one of two things. The first is a coroutine context on the default
 * dispatcher with a fresh SupervisorJob, named after the loader's log tag. The second is a
 * lifecycle-aware ticker that runs ContentsMapper mode 28 every 60000 ms. Because the return type
 * is Any, callers must cast to whatever their mode yields.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.utils.LifecycleAwareTicker
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.contents.ContentsMapper

// mode 0 builds the loader's coroutine context, any other mode its one-minute ticker
class HeaderLoaderScopeFactory(private val headerLoader: HeaderLoader, private val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> Dispatchers.Default + SupervisorJob() + CoroutineName(headerLoader.LOG_TAG)
        else -> LifecycleAwareTicker(60000L, onTickAction = ContentsMapper(headerLoader, 28))
    }

}
