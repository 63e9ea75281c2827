/*
 * Implements the user profile API by turning each call into tracked events or settings changes on
 * the shared PushSDK instance. Profile and activity calls go through
 * PushSDK.executeWhenConfiguredIfEnabled, while external ID and deletion calls use
 * PushSDK.executeWhenConfigured instead. The read-only properties query the instance's settings
 * directly and return null when getInstanceOrNull yields no instance. Companion helpers build the
 * event payloads and update the stored UDR flag and external ID.
 */
package com.velsarix.android

import com.velsarix.android.enums.PNExitReason
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.enums.PNTrackedEventAction
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

@Suppress("DEPRECATION")
internal class UserProfileImpl : UserProfile {
    override fun trackActivity(name: String) = trackActivityInternal(name, null)

    override fun trackActivity(name: String, tags: List<String>) =
        trackActivityInternal(name, tags)

    override fun set(key: String, value: Any) =
        PushSDK.executeWhenConfiguredIfEnabled { it.eventManager.trackProfileSet(key, value) }

    override fun set(data: HashMap<String, Any?>) =
        PushSDK.executeWhenConfiguredIfEnabled { it.eventManager.trackProfileSetAll(data) }

    override fun append(key: String, values: List<Any?>) =
        PushSDK.executeWhenConfiguredIfEnabled { it.eventManager.trackProfileAppend(key, values) }

    override fun remove(key: String, values: List<Any?>) =
        PushSDK.executeWhenConfiguredIfEnabled { it.eventManager.trackProfileRemove(key, values) }

    override fun setExternalId(externalId: String?) =
        PushSDK.executeWhenConfigured { it.setExternalId(externalId) }

    override fun requestUserDeletion() =
        PushSDK.executeWhenConfigured { it.requestUserDeletion() }

    override fun revertUserDeletion() =
        PushSDK.executeWhenConfigured { it.revertUserDeletion() }

    /**
     * These getters do not go through executeWhenConfigured, so they return whatever is stored
     * right now, or null without an instance.
     */
    override val externalId: String? get() = PushSDK.getInstanceOrNull()?.settings?.store?.getString(PNSettingsKey.EXTERNAL_ID.key)
    override val subscriberStatus: PNSubscriberStatus? get() = PushSDK.getInstanceOrNull()?.settings?.subscriberStatus
    override val token: String? get() = PushSDK.getInstanceOrNull()?.settings?.notificationToken
    override val isDeleted: Boolean? get() = PushSDK.getInstanceOrNull()?.settings?.isUdrEnabled
    override val anonymousId: String? get() = PushSDK.getInstanceOrNull()?.settings?.anonymousId
    override val isSubscribed: Boolean? get() = PushSDK.PushNotifications.isSubscribed
    override val isEligibleToPrompt: Boolean? get() = PushSDK.PushNotifications.isEligibleToPrompt

    companion object {
        private fun trackActivityInternal(name: String, tags: List<String>?) {
            PushSDK.executeWhenConfiguredIfEnabled {
                val data = hashMapOf<String, Any?>("page_url" to name)
                // A null list and an empty list both leave out the tags key, so
                // trackActivity("home", emptyList()) sends only page_url.
                if (!tags.isNullOrEmpty()) {
                    data["tags"] = tags
                }
                it.eventManager.trackEvent(PNTrackedEventAction.VIEW_PAGE, data)

                // Remember the activity as the session's current screen
                val session = it.sessionManager.transientStore
                // A blank name such as "  " clears current_screen instead of storing it, although
                // the VIEW_PAGE event above is still sent.
                if (name.isNotBlank()) {
                    session.preferences.put("current_screen", name)
                } else {
                    session.preferences.remove("current_screen")
                }
            }
        }

        /**
         * Each single-key helper wraps its arguments in a one-entry map, so set("age", 30) sends a
         * PROFILE event with {age: 30}.
         */
        private fun PNEventTracker.trackProfileSet(key: String, value: Any?) =
            trackEvent(PNTrackedEventAction.PROFILE, hashMapOf(key to value))

        private fun PNEventTracker.trackProfileSetAll(data: HashMap<String, Any?>) =
            trackEvent(PNTrackedEventAction.PROFILE, data)

        private fun PNEventTracker.trackProfileAppend(key: String, values: List<Any?>) =
            trackEvent(PNTrackedEventAction.PROFILE_APPEND, hashMapOf(key to values))

        private fun PNEventTracker.trackProfileRemove(key: String, values: List<Any?>) =
            trackEvent(PNTrackedEventAction.PROFILE_REMOVE, hashMapOf(key to values))

        private fun PushSDK.requestUserDeletion() {
            val context = applicationContext
            // The deletion event is tracked before the UDR check, so repeated calls send repeated
            // events even though the exit steps below run only once.
            eventManager.trackEvent(PNTrackedEventAction.USER_DELETION_REQUEST, null)
            val manager = PNSettingsManager.getInstance(context)
            if (manager.isUdrEnabled) return

            // The UDR flag is stored before the SDK is disabled and the UDR exit is handled.
            manager.store.put(PNSettingsKey.UDR_STATUS.key, true)
            isEnabled = false
            handleExitWithReason(PNExitReason.UDR)
        }

        private fun PushSDK.revertUserDeletion() {
            val manager = settings
            if (!manager.isUdrEnabled) return

            manager.store.put(PNSettingsKey.UDR_STATUS.key, false)
            // After the flag is cleared, the enabled state is recomputed from settings rather than
            // simply set to true.
            isEnabled = manager.isSdkEnabled()
            // The disabled reason is restored from the permission outcome: DENIED maps to
            // PERMISSIONS_DENIED, DISMISSED to PERMISSIONS_DISMISSED, and any other status clears
            // it.
            disabledReason = when (manager.subscriberStatus) {
                PNSubscriberStatus.DENIED -> PNExitReason.PERMISSIONS_DENIED
                PNSubscriberStatus.DISMISSED -> PNExitReason.PERMISSIONS_DISMISSED
                else -> null
            }
            // Config is fetched again only when the SDK ends up enabled, and its result goes to
            // the same handlers used for the initial load.
            if (isEnabled) {
                applicationConfigProvider.fetchConfig(
                    { config -> handleSDKAppConfigInitialLoadCompleted(config) },
                    { error -> handleSDKLoadFailureWithError(error) },
                )
            }
        }

        private fun PushSDK.setExternalId(externalId: String?) {
            // An unchanged ID, including null when none is stored, returns without writing or
            // tracking anything.
            if (externalId == settings.store.getString(PNSettingsKey.EXTERNAL_ID.key)) return

            settings.store.put(PNSettingsKey.EXTERNAL_ID.key, externalId)
            // Clearing the ID sends an explicit JSON null for external_id, while a value is sent
            // as a JSON string.
            eventManager.trackEvent(
                PNTrackedEventAction.PROFILE,
                hashMapOf("external_id" to if (externalId != null) JsonPrimitive(externalId) else JsonNull),
            )
        }
    }
}
