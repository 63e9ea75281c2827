/*
 * Tells apart a click on the default action, a dismissal and a custom action.
 */
package com.velsarix.android.enums

enum class PNNotificationClickType {
    DEFAULT_ACTION,
    DISMISS_ACTION,
    CUSTOM_ACTION
}
