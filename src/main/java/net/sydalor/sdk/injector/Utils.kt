/*
 * Shows or hides an ad's Important Safety Information by loading base64 HTML into a WebView inside
 * a container tied to the ad's view. After a fixed wait on the main thread, it looks for a
 * container by tag, then through a reflected isiContentView field. Only when both fail and content
 * exists does it build a FrameLayout sized from config and attach it to the anchor or its parent.
 * A missing container or any exception marks the ad invalid and turns ISI off in CoreSettings.
 */
package net.sydalor.sdk.injector

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreSettings
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectable
import java.lang.reflect.Field

internal object Utils {
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun injectOrRemoveISI(anchorView: View?,
                          ntvAdData:NtvAdData,
                          injectable: NtvInjectable) {
        // The work runs as a new main-thread coroutine because it reads and changes views, so the
        // caller returns at once and never learns the outcome.
        CoroutineScope(Dispatchers.Main).launch {

            // This suspends for 800 ms without blocking the main thread, and every size and
            // position read below is taken after the wait.
            delay(800)

            try {
                val width = CoreConfigService.config.isiMinWidth
                val height = CoreConfigService.config.isiHeight

                // The first choice is a container tagged by an earlier call of this method,
                // searched in injectable.view and its descendants.
                var isiWebView: ViewGroup? =
                    injectable.view.findViewWithTag("337")
                if (isiWebView == null) {
                    try {
                        // getDeclaredField sees only fields declared on the runtime class itself.
                        // A missing field, a null value or a value that is not a FrameLayout
                        // throws and leaves isiWebView null.
                        val inParentClass: Field =
                            injectable.javaClass.getDeclaredField("isiContentView")
                        inParentClass.isAccessible = true
                        isiWebView = inParentClass.get(injectable) as FrameLayout
                    } catch (e: Exception) {
                        // injectable has no usable isiContentView field
                    }
                }
                // With no ISI data or no content, the run branch below hides any found container
                // instead of injecting.
                val isiInjectContent = ntvAdData.isiData?.content


                isiInjectContent?.let {
                    // Dip conversion multiplies by screen density, so a config width of 300 at
                    // density 2.0 gives 600 px.
                    val pxWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        width.toFloat(),
                        injectable.view.resources.displayMetrics
                    ).toInt()
                    val pxHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        height.toFloat(),
                        injectable.view.resources.displayMetrics
                    ).toInt()

                    if (isiWebView == null) {

                        // A container is built only if the anchor is at least pxWidth wide and
                        // half of pxWidth tall, so a pxWidth of 600 needs 600 by 300 px. Otherwise
                        // the error branch runs.
                        if (anchorView != null
                            && anchorView.width >= pxWidth
                            && anchorView.height >= (pxWidth / 2)
                        ) {
                            isiWebView = FrameLayout(anchorView.context)
                            val layoutParams = FrameLayout.LayoutParams(
                                anchorView.width,
                                pxHeight,
                            )
                            // This puts the strip at the anchor's bottom, so a 500 px anchor with
                            // pxHeight 100 gets topMargin 400. The parent branches replace these
                            // params.
                            layoutParams.topMargin =
                                anchorView.height - pxHeight
                            isiWebView.setLayoutParams(layoutParams)


                            // if adview is of type ViewGroup then add ISI view to the same container
                            if(anchorView is ViewGroup) {
                                anchorView.addView(isiWebView)
                            } else if(anchorView.parent is ViewGroup) {
                                // otherwise add ISI view to the parent view of adview.
                                val parent = (anchorView.parent as ViewGroup)
                                if(parent is ConstraintLayout) {
                                    // In a ConstraintLayout the container is pinned to the
                                    // anchor's left and bottom edges through the anchor's id.
                                    val params = ConstraintLayout.LayoutParams(
                                        anchorView.width, pxHeight)
                                    params.leftToLeft = anchorView.id
                                    params.bottomToBottom = anchorView.id
                                    isiWebView.setLayoutParams(params)
                                } else {
                                    val layoutParams = FrameLayout.LayoutParams(
                                        anchorView.width,
                                        pxHeight,
                                    )
                                    // Here the margins copy the anchor's own position, so top 200,
                                    // height 500 and pxHeight 100 give topMargin 600.
                                    layoutParams.topMargin =
                                        anchorView.height + anchorView.top - pxHeight
                                    // align with the left edge of adview
                                    layoutParams.leftMargin = anchorView.left
                                    isiWebView.layoutParams = layoutParams
                                }
                                parent.addView(isiWebView)
                            } else {
                                // nowhere to attach the ISI view
                                isiWebView = null
                            }
                        }
                    }

                    // If the anchor is neither a ViewGroup nor has a ViewGroup parent, no
                    // container is kept and the error branch below runs.
                    if (isiWebView != null) {
                        // The tag lets the next call find and refill this same container.
                        // removeAllViews then drops any earlier WebView, so only one is held.
                        isiWebView.tag = "337"
                        isiWebView!!.layoutParams.height = pxHeight

                        isiWebView!!.removeAllViews()

                        val webView = WebView(isiWebView!!.context)
                        webView.layoutParams= FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )

                        webView.settings.javaScriptEnabled=true
                        // With the "base64" encoding, loadData expects the content to be
                        // base64-encoded HTML.
                        webView.loadData(it, "text/html", "base64")


                        isiWebView!!.addView(webView)
                        isiWebView!!.visibility = View.VISIBLE

                    } else {
                        Log.error("Ad contains Important Saftely Information(ISI) but no container(isiContentView) found.")
                        CoreErrorReporting.recordError(CoreCompositeError(null,"Ad contains Important Saftely Information(ISI) but no container(isiContentView) found."))
                        ntvAdData.setInvalid()
                        CoreSettings.isISIEnabled = false
                    }
                }
                    ?: run {
                        if (isiWebView != null) {
                            isiWebView!!.visibility = View.GONE
                        }
                    }
            } catch (e: Exception) {
                // Any exception above ends like a missing container, except that the cause is
                // passed to setInvalid.
                Log.error("Failed to inject ISI", e)
                val ntvExp = CoreCompositeError(e,"Failed to inject ISI")
                CoreErrorReporting.recordError(ntvExp)
                ntvAdData.setInvalid(e)
                CoreSettings.isISIEnabled = false
            }
        }
    }
}
