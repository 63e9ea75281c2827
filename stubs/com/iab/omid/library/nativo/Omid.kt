// Stand-in for the IAB Open Measurement SDK's entry (Nativo partner build; outside code, not published
// as an artifact). Activation only marks the SDK active; no measurement script or verification service
// is loaded.
package com.iab.omid.library.nativo

import android.content.Context

object Omid {
    @Volatile private var active = false
    private var lastActivity = 0L

    @JvmStatic fun activate(context: Context?) { if (context != null) active = true }
    @JvmStatic fun isActive(): Boolean = active
    @JvmStatic fun updateLastActivity() { lastActivity = System.currentTimeMillis() }
    @JvmStatic fun getVersion(): String = "1.4-standin"
}
