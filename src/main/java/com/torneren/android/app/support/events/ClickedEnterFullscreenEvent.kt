/*
 * Event for a click that enters fullscreen; a ClickedFullscreenEvent subtype.
 */
package com.torneren.android.app.support.events

class ClickedEnterFullscreenEvent: ClickedFullscreenEvent()
