/*
 * Opens a content detail screen when the spanned text is tapped. It fetches content by its id in
 * the activity's coroutine scope, then navigates with the result.
 */
package com.torneren.android.app.utils.span

import android.text.style.ClickableSpan
import android.view.View
import com.elnefen.android.hub.map
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.utils.INavigator
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetContentSpan(val activity: HTVActivity, val coid: Int) : ClickableSpan(), KoinComponent {
    private val navigator: INavigator by inject()
    private val getMagnumContent: GetMagnumContent by inject()

    override fun onClick(widget: View) {
        activity.launch {
            // Navigation runs inside map, so it happens only when the fetch yields content.
            getMagnumContent.execute(coid).map { content -> navigator.startBrowseDetailActivity(activity, content) }
        }
    }
}
