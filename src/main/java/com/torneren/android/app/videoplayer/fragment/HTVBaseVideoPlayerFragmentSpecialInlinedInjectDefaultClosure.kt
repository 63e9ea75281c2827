/*
 * A Function0 that, on each invoke, looks up a CaptionPreferenceManager in the Koin scope of the
 * given ComponentCallbacks, passing the optional qualifier and parameter supplier through to get.
 */
package com.torneren.android.app.videoplayer.fragment

import android.content.ComponentCallbacks
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HTVBaseVideoPlayerFragmentSpecialInlinedInjectDefaultClosure(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val function: (() -> ParametersHolder)?): Function0<Any?> {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<CaptionPreferenceManager>(CaptionPreferenceManager::class, qualifier, function)
    }

}
