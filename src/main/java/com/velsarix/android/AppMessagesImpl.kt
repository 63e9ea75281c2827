/*
 * Public app-message entry points that send each call through
 * PushSDK.executeWhenConfiguredIfEnabledWithConfig, which supplies the SDK instance and the
 * current application config. The private companion extensions then check
 * config.appMessagesEnabled before passing conditions or interactions to the optional
 * appMessageController. When the flag is off, an error is logged and nothing is forwarded.
 */
package com.velsarix.android

import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNApplicationConfig

@Suppress("DEPRECATION")
internal class AppMessagesImpl : AppMessages {
    override fun trigger(condition: String, value: String) {
        PushSDK.executeWhenConfiguredIfEnabledWithConfig { sdk, config ->
            sdk.triggerAppMessage(condition, value, config)
        }
    }

    override fun trigger(conditions: HashMap<String, String>) {
        PushSDK.executeWhenConfiguredIfEnabledWithConfig { sdk, config ->
            sdk.triggerAppMessages(conditions, config)
        }
    }

    override fun _platformBridgeProcessInteraction(interaction: PNAppMessageInteraction) {
        PushSDK.executeWhenConfiguredIfEnabledWithConfig { sdk, config ->
            sdk.processInteraction(interaction, config)
        }
    }

    companion object {
        private fun PushSDK.triggerAppMessage(condition: String, value: String, config: PNApplicationConfig) {
            if (!config.appMessagesEnabled) {
                PushLogHolder.logger.error("App Messages are not currently enabled for this application")
                return
            }

            // A null controller makes this a silent no-op, while a disabled flag logs an error.
            appMessageController?.onConditionSet(condition, value)
        }

        private fun PushSDK.triggerAppMessages(data: HashMap<String, String>, config: PNApplicationConfig) {
            if (!config.appMessagesEnabled) {
                PushLogHolder.logger.error("App Messages are not currently enabled for this application")
                return
            }

            // Each map entry is set as its own condition, so an empty map sets nothing and logs
            // nothing.
            data.forEach { (condition, value) ->
                appMessageController?.onConditionSet(condition, value)
            }
        }

        private fun PushSDK.processInteraction(
            interaction: PNAppMessageInteraction,
            config: PNApplicationConfig
        ) {
            if (!config.appMessagesEnabled) {
                PushLogHolder.logger.error("App Messages are not currently enabled for this application")
                return
            }

            appMessageController?.handleInteraction(interaction)
        }
    }
}
