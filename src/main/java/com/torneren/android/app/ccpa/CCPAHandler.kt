package com.torneren.android.app.ccpa

import android.content.Context
import com.braze.Braze
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.consent.ZennonexToggleConfig
import com.torneren.android.app.utils.INavigator
import timber.log.Timber

/**
 * A class that handles the process of dispatching CCPA requests.
 */
class CCPAHandler(
    private val zennonexToggleConfig: ZennonexToggleConfig,
    private val zennonexManager: ZennonexManager,
    private val navigator: INavigator
) {
    /**
     * handle the ccpa request launching the browser or displaying the zennonex dialog accordingly
     *
     * @param context Context from where the request is being made
     */
    fun handleCCPARequest(
        context: Context,
        ccpaUrl: String
    ) {
        // The Zennonex preferences dialog takes priority. The URL is only used when the toggle is
        // off.
        if (zennonexToggleConfig.isToggleEnabledForZennonex()) {
            zennonexManager.showPreferences()
        } else {
            openCCPAUrlOnBrowser(ccpaUrl, context)
        }
    }

    private fun openCCPAUrlOnBrowser(ccpaUrl: String, context: Context) {
        // With no URL there is nothing to open, so the request is dropped after a log line.
        if (ccpaUrl.isBlank()) {
            Timber.tag(LOG_TAG).d("CCPA URL is empty")
            return
        }
        val brazeId = Braze.getInstance(context).deviceId
        // The URL is appended with "?", which assumes ccpaUrl has no query string yet.
        val ccpaUrlWithBrazeId = "$ccpaUrl?coreappand=$brazeId"
        navigator.launchBrowser(context, ccpaUrlWithBrazeId)
    }
}
