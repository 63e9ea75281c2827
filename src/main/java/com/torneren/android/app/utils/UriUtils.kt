package com.torneren.android.app.utils

/**
 * Fixed web addresses the app opens in its in-app web view.
 */
object UriUtils {
    /** The Vicini deals eligibility page; no host is known here, so it points at this machine. */
    const val VICINI_ELIGIBILITY = "http://localhost/vicini/eligibility"
}
