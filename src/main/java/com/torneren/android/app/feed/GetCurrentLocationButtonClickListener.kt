/*
 * A single callback that a location button's host calls when it is clicked.
 */
package com.torneren.android.app.feed

interface GetCurrentLocationButtonClickListener {
    fun onGetCurrentLocationClicked()
}
