/*
 * Fetch a ViewModel of the reified type T through the given factory, scoped to an activity or
 * fragment, so repeated calls with the same owner return the same instance.
 */
package com.torneren.android.app.utils.kotlinextensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> getViewModel(
    activity: FragmentActivity,
    factory: ViewModelProvider.Factory
): T {
    return ViewModelProvider(activity, factory).get(T::class.java)
}

inline fun <reified T : ViewModel> getViewModel(
    fragment: Fragment,
    factory: ViewModelProvider.Factory
): T {
    return ViewModelProvider(fragment, factory).get(T::class.java)
}
