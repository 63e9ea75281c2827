/*
 * Kinds of running tracker; any active one disables transition publishing.
 */
package com.welredor.android.event

internal enum class TrackerType {
    PAGE,
    MEDIA,
    AD
}
