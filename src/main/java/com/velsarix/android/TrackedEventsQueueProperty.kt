/*
 * Writes the tracked-event queue to the settings store as JSON whenever the delegated property is
 * assigned a list different from the old one.
 */
package com.velsarix.android

import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.models.PNTrackedEvent
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.encodeToString

internal class TrackedEventsQueueProperty(
    private val owner: PNEventTracker,
    initialValue: ArrayList<PNTrackedEvent>,
) : ObservableProperty<ArrayList<PNTrackedEvent>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ArrayList<PNTrackedEvent>,
        newValue: ArrayList<PNTrackedEvent>,
    ) {
        // ArrayList equality compares elements, so assigning an equal list, or reassigning the
        // same instance, writes nothing.
        if (oldValue != newValue) {
            val settings = owner.settings
            settings.store.put(
                key = PNSettingsKey.TRACKED_EVENT_QUEUE.key,
                value = settings.json.encodeToString(
                    value = owner.trackedEventQueue.toTypedArray(),
                ),
            )
        }
    }
}
