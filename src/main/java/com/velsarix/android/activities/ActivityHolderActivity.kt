package com.velsarix.android.activities

/**
 * Waits for the answer to a runtime permission request made through PNPermissionActivity.
 */
interface ActivityHolderActivity {
    fun handleResponse(granted: Boolean?)
}
