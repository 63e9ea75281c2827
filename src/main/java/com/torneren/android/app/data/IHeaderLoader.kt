/*
 * Contract to initialize header alerts, trigger updates, and expose a nullable cached copy.
 */
package com.torneren.android.app.data

import com.elnefen.magnumapi.network.model.data.HeaderAlertsData

interface IHeaderLoader {
    fun initialize()
    fun triggerUpdate()
    val cachedData: HeaderAlertsData?
}
