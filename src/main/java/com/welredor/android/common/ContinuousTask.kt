/*
 * Declares a unit of work whose whole run is one Completable.
 */
package com.welredor.android.common

import io.reactivex.Completable

interface ContinuousTask {
    fun run(): Completable
}
