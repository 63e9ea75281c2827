/*
 * Sealed base, so a when over it can match enter and exit exhaustively.
 */
package com.torneren.android.app.support.events

sealed class ClickedFullscreenEvent
