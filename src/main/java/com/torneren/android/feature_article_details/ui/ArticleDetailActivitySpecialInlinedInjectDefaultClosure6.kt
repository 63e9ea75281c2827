/*
 * Looks up FirebaseUserPropertiesCoordinator only when this function runs, rather than when it is
 * constructed, through the Koin scope of the given component.
 */
package com.torneren.android.feature_article_details.ui

import android.content.ComponentCallbacks
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ArticleDetailActivitySpecialInlinedInjectDefaultClosure6(
        val it: ComponentCallbacks,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
    ) : Function0<FirebaseUserPropertiesCoordinator?> {
    /**
     * With a null qualifier Koin chooses the unqualified definition; a null parameters value
     * supplies no injected parameters.
     */
    override fun invoke(): FirebaseUserPropertiesCoordinator? =
            it.getKoinScope().get<FirebaseUserPropertiesCoordinator>(qualifier, parameters)
}
