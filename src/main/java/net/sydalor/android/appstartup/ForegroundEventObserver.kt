/*
 * Collects foreground events and passes each to IfTypePresentCommand in mode 1.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun Application.observeForegroundEvents() {
    foreground.events.collect(IfTypePresentCommand(this, 1))
}
