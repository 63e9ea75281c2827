/*
 * Fetches widget data remotely and reports any failure on Either's Throwable side.
 */
package com.torneren.android.feature_widget.data

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.data.WidgetData

interface WidgetRemoteDataSource {
    suspend fun getWidgetData(): Either<Throwable, WidgetData>
}
