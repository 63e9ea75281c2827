/*
 * Observes the given LiveData for this owner's lifecycle, forwarding each value to onChange.
 */
package com.torneren.android.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.doOnChange(liveData: LiveData<T>, onChange: (T) -> Unit) {
    liveData.observe(this) {
        onChange(it)
    }
}
