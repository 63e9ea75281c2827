/*
 * Writes or clears one preference in a single DataStore edit. A null value removes the key and any
 * other value is stored under it. The Preferences returned are the state after that edit.
 */
package net.sydalor.android.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.datastorage.JavaDataStorage

class PreferenceEditCoroutine(
    private val storage: JavaDataStorage,
    private val key: Preferences.Key<Any>,
    private val value: Any?
) {

    suspend operator fun invoke(): Preferences =
        storage.e.edit { preferences ->
            if (value == null) {
                preferences.remove(key)
            } else {
                preferences[key] = value
            }
        }
}
