/*
 * Returns the view that shows a nowcast, or null when there is none.
 */
package com.torneren.android.app.customview.appbar.nowcast

import android.content.Context
import android.view.View
import com.elnefen.magnumapi.network.model.data.NowcastData

interface INowcastViewsManager {
    fun getView(nowcast: NowcastData, context: Context): View?
}
