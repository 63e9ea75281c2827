/*
 * Wraps another clickable span so taps reach it unchanged, while the text is drawn in link style
 * but without an underline.
 */
package com.torneren.android.app.utils.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanNoUnderline(private val span: ClickableSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        return span.onClick(widget)
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)
        drawState.isUnderlineText = false
    }
}
