package com.torneren.android.app.application.deeplink

import android.content.Context
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction
import com.torneren.android.app.utils.DeeplinkSolver

/**
 * Braze's deep-link handler for the app: links the app knows (its own scheme and hosts) go through
 * [DeeplinkSolver]; any other link is left to Braze's default handling.
 */
class HTVBrazeDeeplinkHandler(private val deeplinkSolver: DeeplinkSolver) : BrazeDeeplinkHandler() {
    override fun gotoUri(context: Context, uriAction: UriAction) {
        val uri = uriAction.uri
        if (deeplinkSolver.isDeeplink(uri)) {
            deeplinkSolver.handleAppLink(context, uri, uriAction.extras)
        } else {
            super.gotoUri(context, uriAction)
        }
    }
}
