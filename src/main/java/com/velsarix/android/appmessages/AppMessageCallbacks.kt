/*
 * Builds and shows one in-app message over an activity's window. Construction binds on the main
 * thread to the current activity, or waits for the next one through a lifecycle listener. attach()
 * builds the hidden view tree (draggable root, content layout, WebView with four JavaScript
 * bridges, close button) and adds it to the decor view; a layout listener leads to onWebViewReady
 * loading the template, and onPageLoadCompleted shows it. destroy() undoes the registrations and
 * removes the views.
 */
package com.velsarix.android.appmessages

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.velsarix.android.ActivityLifecycleObserver
import com.velsarix.android.DraggableAppMessageLayout
import com.velsarix.android.EComm
import com.velsarix.android.PNHelpers
import com.velsarix.android.PNListener
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushNotifications
import com.velsarix.android.R
import com.velsarix.android.UserProfile
import com.velsarix.android.callbacks.PNAppMessageViewJavascriptInterfaceCallbacks
import com.velsarix.android.enums.DeviceOrientation
import com.velsarix.android.enums.PNAppMessagePosition
import com.velsarix.android.http.HttpClient
import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.webview.AppMessageBridge
import com.velsarix.android.webview.ECommBridge
import com.velsarix.android.webview.PushNotificationsBridge
import com.velsarix.android.webview.UserProfileBridge

/**
 * The presenter of one in-app message: a WebView with the message's template and the SDK's
 * JavaScript bridges, laid over the current activity. It stays invisible until the page reports
 * PAGE_LOAD_COMPLETED through the bridge, and is removed by destroy().
 */
internal class AppMessageCallbacks(
    val context: Context,
    val appMessage: PNAppMessage,
    private val pushNotifications: PushNotifications,
    private val userProfile: UserProfile,
    private val ecomm: EComm,
    private val httpClient: HttpClient,
    val config: PNApplicationConfig?,
    private val animate: Boolean,
) : PNListener {
    companion object {
        const val TAG = "PNAppMessageView"

        fun bindActivity(view: AppMessageCallbacks, activity: Activity) = view.attach(activity)

        @JvmStatic
        fun notifyPageLoaded(host: AppMessageCallbacks) {
            PushLogHolder.logger.verbose("[$TAG] Page loaded for app message ${host.appMessage.id}")
        }
    }

    /** Receives what the message's page posts through the bridge. */
    var javascriptHandler: PNAppMessageViewJavascriptInterfaceCallbacks? = null

    /** Runs the controller's dismissal when the message is closed or dragged away. */
    var dismissEvent: AppMessageDismissListener? = null

    /**
     * lifecycleReady marks a message waiting for an activity; lifecycleBound is set once attach()
     * has run and guards every use of the lateinit views below.
     */
    var lifecycleReady = false
    var lifecycleBound = false
    lateinit var rootLayout: DraggableAppMessageLayout
    lateinit var contentLayout: RelativeLayout
    lateinit var webView: WebView
    lateinit var button: ImageButton
    /**
     * Uses the display animations of the first schedule's behavior, or null when there are no
     * schedules.
     */
    private val animator = AppMessageAnimator(appMessage.schedules.firstOrNull()?.behavior?.displayAnimations, context)

    init {
        // Views must be created on the main thread, so binding is deferred there even when
        // construction happens elsewhere.
        PNHelpers.runOnMainThread {
            val current = ActivityLifecycleObserver.instance?.currentActivity
            if (current != null) {
                attach(current)
            } else {
                // No activity yet: bind to the next one the lifecycle reports.
                lifecycleReady = true
                // Keyed by TAG, so a second waiting message replaces the first one's listener.
                ActivityLifecycleObserver.listeners[TAG] = ActivityLifecycleHandler(this)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun attach(activity: Activity) {
        lifecycleBound = true
        // Drops the waiting listener so the message binds to one activity only.
        ActivityLifecycleObserver.listeners.remove(TAG)
        rootLayout = DraggableAppMessageLayout(activity, appMessage.canDismissOnSlide).apply {
            position = appMessage.position(activity)
            callbacks = AppMessageActionHandler(this@AppMessageCallbacks)
            // Hidden until the page reports it has loaded, so a blank or half-drawn WebView is not
            // seen.
            visibility = View.INVISIBLE
        }
        contentLayout = RelativeLayout(activity)
        webView = WebView(activity).apply {
            settings.javaScriptEnabled = true
            webViewClient = AppMessageWebViewClient(this@AppMessageCallbacks)
            // These names are the JavaScript globals the template page calls; the three SDK
            // bridges also get the WebView.
            addJavascriptInterface(AppMessageBridge(this@AppMessageCallbacks), "PNAppMessage")
            addJavascriptInterface(PushNotificationsBridge(pushNotifications, this), "PNPushNotifications")
            addJavascriptInterface(UserProfileBridge(userProfile, this), "PNUserProfile")
            addJavascriptInterface(ECommBridge(ecomm, this), "PNEComm")
        }
        button = ImageButton(activity).apply {
            setImageResource(R.drawable.ic_close)
            visibility = if (appMessage.closeButtonVisible) View.VISIBLE else View.GONE
            // The close button takes the same dismissal path as a drag-away.
            setOnClickListener { dismiss() }
        }
        contentLayout.addView(webView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        contentLayout.addView(button, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        // Fullscreen fills the height; other positions wrap their content and are pinned by the
        // rules below, e.g. BOTTOM aligns to the parent's bottom edge.
        val fullscreen = rootLayout.position == PNAppMessagePosition.FULLSCREEN
        rootLayout.addView(contentLayout, RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            when (rootLayout.position) {
                PNAppMessagePosition.TOP -> addRule(RelativeLayout.ALIGN_PARENT_TOP)
                PNAppMessagePosition.BOTTOM -> addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                PNAppMessagePosition.CENTER -> addRule(RelativeLayout.CENTER_IN_PARENT)
                PNAppMessagePosition.FULLSCREEN -> {}
            }
        })
        rootLayout.draggableChild = contentLayout
        webView.viewTreeObserver.addOnGlobalLayoutListener(WebViewReadyListener(this))
        button.viewTreeObserver.addOnGlobalLayoutListener(CloseButtonLayoutListener(this))
        (activity.window.decorView as ViewGroup).addView(
            rootLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        // Registered under toString(), the same key destroy() removes, so orientation changes
        // reach this message.
        ActivityLifecycleObserver.registry[toString()] = this
    }

    /** Loads the message's template once the WebView has been laid out. */
    fun onWebViewReady() {
        val html = appMessage.templateHTML
        val url = appMessage.templateUrl
        when {
            // Inline HTML wins; the URL then only serves as the base for relative links in it.
            html != null -> webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null)
            url != null -> webView.loadUrl(url)
            else -> PushLogHolder.logger.error("[$TAG] App message ${appMessage.id} has no template")
        }
    }

    /** The page is ready: the message becomes visible, animated on its first display. */
    fun onPageLoadCompleted() {
        if (!lifecycleBound) return
        rootLayout.visibility = View.VISIBLE
        if (animate) animator.animateEnter(contentLayout, null)
    }

    fun dismiss() {
        dismissEvent?.onDismiss(this)
    }

    /**
     * Removes the message from the screen; a message that is only being stored for later
     * (dismissing) goes without the exit animation.
     */
    fun destroy(dismissing: Boolean) {
        // Both registrations go even when never bound, so a message destroyed while waiting cannot
        // attach later.
        ActivityLifecycleObserver.listeners.remove(TAG)
        ActivityLifecycleObserver.registry.remove(toString())
        if (!lifecycleBound) return
        val remove = {
            (rootLayout.parent as? ViewGroup)?.removeView(rootLayout)
            webView.destroy()
        }
        // With animation the views are removed and the WebView destroyed only after the exit
        // animation; otherwise at once.
        if (!dismissing && animate) animator.animateExit(contentLayout, remove) else remove()
    }

    fun resizeView(view: View, height: Int) {
        // Reassigning the params makes the view lay out again; the parameter order tells the
        // height and width overloads apart.
        view.layoutParams = view.layoutParams.apply { this.height = height }
    }

    fun resizeView(width: Int, view: View) {
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }

    fun appMessageViewDidReceiveJavascriptMessage(interaction: PNAppMessageInteraction) {
        javascriptHandler?.appMessageViewDidReceiveJavascriptMessage(interaction)
    }

    fun appMessageViewDidFailToDecodeJavascriptMessage(message: String, error: Throwable) {
        javascriptHandler?.appMessageViewDidFailToDecodeJavascriptMessage(message, error)
    }

    override fun onOrientationChanged(newOrientation: DeviceOrientation) {
        // Re-lays out so the position rules apply to the new screen shape; before attach there is
        // nothing to lay out.
        if (lifecycleBound) rootLayout.requestLayout()
    }
}
