package com.elnefen.android.hub.androidutils.miscellaneous

import android.view.View

/** Shows the view when [visible], otherwise hides it without keeping its space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
