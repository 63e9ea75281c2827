/*
 * Lets a holder react to this layout's size changes through one replaceable callback, set through
 * SizeChangeListenerLayout.
 */
package com.torneren.android.app.customview.sizechangedlistener

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout that calls its size-change callback whenever onSizeChanged reports a new size. */
open class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SizeChangeListenerLayout {

    /**
     * Only one callback is kept: setting another replaces it, and null stops notifications.
     */
    private var sizeChangeCallback: (() -> Unit)? = null

    override fun setSizeChangeCallback(callback: (() -> Unit)?) {
        sizeChangeCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // super runs first, and reports where neither dimension changed are ignored.
        if (w != oldw || h != oldh) sizeChangeCallback?.invoke()
    }
}
