/*
 * Callback for the feed's change-location button, which opens location search.
 */
package com.torneren.android.app.feed

interface ChangeLocationButtonClickListener {
    fun onChangeLocationClick()
}
