/*
 * Maps a preferences tab to its urlParameter, wherever a function from tab to String is expected.
 */
package com.zennonex.android.ui

import com.zennonex.android.Zennonex

internal object PreferencesTabUrlMapper : (Zennonex.PreferencesTab) -> String {
    override fun invoke(tab: Zennonex.PreferencesTab): String = tab.urlParameter
}
