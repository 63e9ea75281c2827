/*
 * Saves the time an update was last requested as a LocalDateTime string in SharedPreferences and
 * reads it back; a missing key or the "unset" marker means no request yet.
 */
package com.torneren.android.feature_app_update.data

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.LocalDateTime

class AppUpdatePreferencesStore (
    private val sharedPreferences: SharedPreferences
) {


    fun saveLastUpdateRequestDate(updateRequestDate: LocalDateTime) = sharedPreferences.edit{
        putString(LAST_UPDATE_REQUEST, updateRequestDate.toString())
    }

    fun getLastUpdateRequestDate(): LocalDateTime? {
        val dateString = sharedPreferences.getString(LAST_UPDATE_REQUEST,UNSET_LAST_UPDATE)

        // Any other stored text goes to LocalDateTime.parse, which throws on malformed input, so
        // callers must catch it.
        return when (dateString) {
            UNSET_LAST_UPDATE, null -> null
            else -> LocalDateTime.parse(dateString)
        }
    }

    companion object{
        const val UNSET_LAST_UPDATE = "unset"
        const val LAST_UPDATE_REQUEST = "last_update_request"
    }
}
