/*
 * Enumerates the kinds a menu entry's type field can take.
 */
package com.elnefen.magnumapi.network.model.config

enum class MenuType {
    search,
    settings,
    feed,
    webview,
    alerts,
    closings,
    content,
    alerts_custom,
    ccpa
}
