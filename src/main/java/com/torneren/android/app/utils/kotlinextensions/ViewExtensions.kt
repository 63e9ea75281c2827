package com.torneren.android.app.utils.kotlinextensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes

/** Shows the view when [visible] is true, otherwise removes it from layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** True while the view is VISIBLE. */
val View.visible: Boolean
    get() = visibility == View.VISIBLE

/** Read and set as VISIBLE / GONE. */
var View.isVisible: Boolean
    @JvmName("isVisibleView") get() = visibility == View.VISIBLE
    @JvmName("setVisibleView") set(value) = setVisible(value)

/** The direct children of the group, in order. */
val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** Copies the shown text to the clipboard. */
fun TextView.copyToClipboard() {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Android 16 (API 36) or newer on a large screen (sw600dp and up). */
fun Context.isAndroid16OrHigherOnLargeScreen(): Boolean =
    Build.VERSION.SDK_INT >= 36 && resources.configuration.smallestScreenWidthDp >= 600

val Context.isAndroid16OrHigherOnLargeScreen: Boolean
    @JvmName("isAndroid16OrHigherOnLargeScreenProperty")
    get() = isAndroid16OrHigherOnLargeScreen()

/** The log tag of the receiver, as [LOG_TAG]. */
@JvmName("logTagOf")
fun Any.getLOG_TAG(): String = LOG_TAG

fun getLOG_TAG(any: Any): String = any.LOG_TAG
