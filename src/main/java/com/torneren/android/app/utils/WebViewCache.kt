/*
 * Configures the LRUViewCache base with Int keys, a default size limit of 30 and
 * destroyFirstWebView as its view callback. That routine searches only the root view and its
 * direct children, not deeper descendants, and stops at the first WebView it finds.
 */
package com.torneren.android.app.utils

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.torneren.android.app.utils.kotlinextensions.children

class WebViewCache(maxSize: Int = 30) : LRUViewCache<Int>(maxSize, Companion::destroyFirstWebView) {
    companion object {
        /**
         * Destroys [rootView] if it is a WebView, otherwise the first WebView among its
         * direct children, which is removed from [rootView] first.
         */
        fun destroyFirstWebView(rootView: View) {
            var view: WebView? = null

            when (rootView) {
                is WebView -> view = rootView
                is ViewGroup -> {
                    for (v in rootView.children) {
                        if (v is WebView) {
                            view = v

                            break
                        }
                    }
                }
            }

            if (view != null) {
                // Only a WebView found among the children is detached first; a root WebView is
                // destroyed without being removed from any parent.
                if (view !== rootView && rootView is ViewGroup) {
                    rootView.removeView(view)
                    rootView.refreshDrawableState()
                }

                view.destroy()
            }
        }
    }
}
