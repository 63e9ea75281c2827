/*
 * Builds and holds at most one ChatManager, set up from the current app config.
 * initializeNewChatManager drops any previous instance, reads DialogFlow settings from
 * AppConfigManager, and builds a session manager with the shared OkHttpClient.
 * getCurrentChatManager returns the held instance, or null before the first initialization or
 * after a release.
 */
package com.torneren.android.feature_df_onboarding.presentation

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.dialogflow.DialogFlowFactory
import com.elnefen.dialogflow.data.DialogFlowServerConfig
import com.elnefen.dialogflow.domain.model.DialogFlowSessionConfig
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.push.UserPushSubscriptionsManager
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.Locale

class ChatManagerProvider(
    private val uniqueDeviceId: String,
    private val okHttpClient: OkHttpClient,
    private val userPushSubscriptions: UserPushSubscriptionsManager,
    private val appConfigManager: AppConfigManager
) {
    private var chatManager: ChatManager? = null

    fun getCurrentChatManager() : ChatManager? {
        return chatManager
    }

    fun initializeNewChatManager(): ChatManager
    {
        Timber.tag(LOG_TAG).d("initializeNewChatManager")
        releaseCurrentChatManager()

        // Throws if no app config has been loaded yet, so initialization must wait until
        // appConfigManager holds one.
        val appConfig = appConfigManager.appConfig!!

        // Missing config fields become empty strings rather than nulls; the station name is
        // uppercased with Locale.US so the result does not change with the device locale.
        val dialogFlowServerConfig = DialogFlowServerConfig(
            tokenCloudFunctionUrl = appConfig.dialogflow_tokenfunc ?: "",
            stationName = (appConfig.name ?: "").uppercase(Locale.US),
            stationZip = appConfig.default_zipcode ?: "",
            projectId = appConfig.dialogflow_proj ?: ""
        )

        val sessionConfig = DialogFlowSessionConfig(
            uniqueDeviceId = uniqueDeviceId,
            serverConfig = dialogFlowServerConfig,
            connectPrivacyUrl = appConfig.connect_privacy_url ?: "",
            connectTermsUrl = appConfig.connect_terms_url ?: ""
        )

        val dialogFlowSessionManager = DialogFlowFactory.buildSessionManagerInstance(sessionConfig, okHttpClient)
        chatManager = ChatManager(dialogFlowSessionManager, userPushSubscriptions)

        // Cannot be null here because the assignment just above set it.
        return getCurrentChatManager()!!
    }

    /**
     * Only clears the reference; nothing is closed or shut down here.
     */
    fun releaseCurrentChatManager() {
        Timber.tag(LOG_TAG).d("releaseCurrentChatManager")
        chatManager = null
    }
}
