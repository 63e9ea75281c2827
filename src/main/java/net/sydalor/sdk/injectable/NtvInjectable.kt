/*
 * Each injectable names a layout id; the injector inflates that layout, then calls bindViews on
 * the result.
 */
package net.sydalor.sdk.injectable

import android.content.Context
import android.view.View

interface NtvInjectable {
        val view: View
        fun getLayout(context: Context): Int
        fun bindViews(v: View)
}
