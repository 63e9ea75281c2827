/*
 * These run an action with the activity only when it is non-null and not finishing, and otherwise
 * run the optional fallback. The WeakReference overloads dereference once and delegate, so a
 * collected activity takes the fallback path.
 */
package com.torneren.android.app.utils.kotlinextensions

import com.torneren.android.app.application.HTVActivity

import java.lang.ref.WeakReference

fun HTVActivity?.executeIfVisible(
    successAction: (HTVActivity) -> Unit,
    failAction: (() -> Unit)?
) {
    if (this != null && !this.isFinishing) successAction(this) else failAction?.invoke()
}

fun HTVActivity?.executeIfVisible(
    successAction: (HTVActivity) -> Unit
) {
    executeIfVisible(successAction = successAction, failAction = null)
}

fun WeakReference<HTVActivity?>.executeIfVisible(
    successAction: (HTVActivity) -> Unit,
    failAction: (() -> Unit)?
) {
    this.get().executeIfVisible(successAction, failAction)
}

fun WeakReference<HTVActivity?>.executeIfVisible(
    successAction: (HTVActivity) -> Unit
) {
    this.get().executeIfVisible(successAction)
}
