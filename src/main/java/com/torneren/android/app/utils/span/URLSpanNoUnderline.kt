/*
 * A link span drawn without an underline whose tap goes through the injected navigator's browser
 * launch instead of the default URL handling.
 */
package com.torneren.android.app.utils.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.torneren.android.app.utils.INavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class URLSpanNoUnderline(url: String) : URLSpan(url), KoinComponent {
    private val navigator: INavigator by inject()

    override fun onClick(widget: View) {
        navigator.launchBrowser(widget.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies link styling first, and then only the underline is turned off.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
