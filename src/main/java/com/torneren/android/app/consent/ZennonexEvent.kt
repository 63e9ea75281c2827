package com.torneren.android.app.consent

/**
 * Both events are singleton objects, so callers match them with `is` checks.
 */
sealed class ZennonexEvent {
    /**
     * Consent values were updated.
     */
    object ConsentValuesUpdated: ZennonexEvent()

    /**
     * The consent web view was dismissed.
     */
    object WebViewDismissed: ZennonexEvent()
}
