package com.torneren.android.feature_article_details.ui.revcontent

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the RevContent ad widget (an outside ad service): it keeps the widget base URL it
 * is given and shows no ad.
 */
class RevContentWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var baseUrl: String = ""
        private set

    fun load(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
