/*
 * Single-method contract whose execute call returns an ApiConfigEvent.
 */
package com.torneren.android.app.data

import com.torneren.android.app.support.events.ApiConfigEvent

interface GetApiState {
    fun execute(): ApiConfigEvent
}
