/*
 * Event payload that carries a replacement AppConfig.
 */
package com.torneren.android.app.support.events

import com.elnefen.magnumapi.network.model.config.AppConfig

data class AppConfigUpdatedEvent(
    var appConfig: AppConfig
)
