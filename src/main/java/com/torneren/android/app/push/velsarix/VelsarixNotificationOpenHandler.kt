/*
 * Hands the URI string of an opened notification to DeeplinkSolver. onPushOpened logs the string,
 * parses it with Uri.parse and calls handleAppLink with no extras. Any exception from parsing or
 * routing is caught and logged, so opening never throws to the caller.
 */
package com.torneren.android.app.push.velsarix

import android.content.Context
import android.net.Uri
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.utils.DeeplinkSolver
import timber.log.Timber

/**
 * Routes the URI carried by an opened Velsarix notification into the app's deeplink handling.
 */
class VelsarixNotificationOpenHandler(private val deeplinkSolver: DeeplinkSolver) {

    fun onPushOpened(context: Context, uriString: String) {
        Timber.tag(LOG_TAG).d("VelsarixNotificationOpenHandler push uri: $uriString")

        try {
            val elnefenUri = Uri.parse(uriString)
            deeplinkSolver.handleAppLink(context, elnefenUri, extras = null)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "VelsarixNotificationOpenHandler push exception. uri: $uriString")
        }
    }

}
