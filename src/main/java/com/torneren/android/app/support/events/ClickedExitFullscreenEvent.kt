/*
 * Event for a click that exits fullscreen; a ClickedFullscreenEvent subtype.
 */
package com.torneren.android.app.support.events

class ClickedExitFullscreenEvent: ClickedFullscreenEvent()
