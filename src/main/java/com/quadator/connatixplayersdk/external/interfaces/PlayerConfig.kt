package com.quadator.connatixplayersdk.external.interfaces

import com.quadator.connatixplayersdk.external.models.AppSettings

/**
 * Common player configuration properties
 */
interface PlayerConfig {
    /**
     * The customer ID
     * @return The customer ID
     */
    val customerId: String

    /**
     * The player ID
     * @return The player ID
     */
    val playerId: String

    /**
     * The app settings
     * @return The app settings
     */
    var appSettings: AppSettings
}
