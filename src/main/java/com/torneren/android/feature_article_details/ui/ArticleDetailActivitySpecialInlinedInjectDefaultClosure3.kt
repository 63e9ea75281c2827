/*
 * Produces a VideoPlayerFragmentProvider on request by asking the component's Koin scope for it
 * with the held qualifier and parameters.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailActivitySpecialInlinedInjectDefaultClosure3(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<VideoPlayerFragmentProvider?> {
    /**
     * Every call performs its own lookup, since this class stores no resolved instance.
     */
    override fun invoke(): VideoPlayerFragmentProvider? =
            it.getKoinScope().get<VideoPlayerFragmentProvider>(qualifier, parameters)
}
