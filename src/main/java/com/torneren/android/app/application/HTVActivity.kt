/*
 * Abstract base activity that ties its lifecycle to analytics, Braze sessions and in-app messages,
 * comScore foreground tracking, a CCPA overlay and a mobile adhesion ad fragment. It is itself a
 * CoroutineScope backed by one context whose children are cancelled in onDestroy, and it has a
 * second scope whose children are cancelled in onStop. onStart opens the Braze session and
 * requests CCPA settings, and onStop undoes both. onResume and onPause toggle the showing flag and
 * register or unregister in-app messages. Subclasses must supply the ad container id and may
 * override the open flags and ids.
 */
package com.torneren.android.app.application

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat

import com.braze.Braze
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.comscore.Analytics
import com.google.android.gms.ads.AdSize
import com.google.android.material.snackbar.Snackbar
import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.BOTTOM_BANNER
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.MobileAdhesionAdFrag
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.permissions.PermissionsActivity
import com.torneren.android.app.ccpa.CCPAViewHolder
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible

import torneren.android.feature_common.R

import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import net.sydalor.android.appstartup.CcpaSettingsHandler

import org.koin.android.ext.android.inject

import timber.log.Timber

@Suppress("MemberVisibilityCanBePrivate")
abstract class HTVActivity : PermissionsActivity(), CoroutineScope {
    /**
     * Passed with dataType to every analytics call here; both may stay null.
     */
    @JvmField
    var meta: Meta? = null
    open val pgType: String = "channel"

    @JvmField
    var dataType: String? = null
    open val bannerAdSizes: Array<AdSize> = BOTTOM_BANNER

    /**
     * Kept current by onActionModeStarted and onActionModeFinished so that onPause can close any
     * open action mode.
     */
    private var actionMode: ActionMode? = null
    /**
     * True only between onResume and onPause; isPaused and isShowing both read it.
     */
    private var showing = false

    /**
     * Routes the platform finish through finish(true), so a plain finish always plays the
     * slide-out animation.
     */
    override fun finish() {
        finish(true)
    }

    open fun finish(showTransition: Boolean) {
        // The isFinishing guard turns repeated calls into no-ops, so the log and the transition
        // override run only once.
        if (!isFinishing) {
            Timber.tag(LOG_TAG).d("finish()")
            super.finish()
            if (showTransition) overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    @JvmOverloads
    fun sendScreenViewAnalytics(coid: String? = null) {
        // Analytics errors are logged and swallowed so that reporting a screen view cannot crash
        // the activity.
        try {
            analyticsService.sendScreenView(meta, dataType, coid)
        } catch (ex: Exception) {
            Timber.tag(LOG_TAG).e(ex, "error sending analytics")
        }

    }

    fun sendBannerRefreshAnalytics() {
        try {
            analyticsService.sendBannerRefreshEvent(meta, dataType, null)
        } catch (ex: Exception) {
            Timber.tag(LOG_TAG).e(ex, "error sending banner refresh analytics")
        }

    }

    /**
     * onStop looks this id up and casts it to ViewGroup to remove the CCPA overlay, so an override
     * must name a ViewGroup.
     */
    open val overlayRootId: Int = android.R.id.content

    /**
     * Two separate lazy contexts mean cancelling the onStop scope's children leaves coroutines
     * launched on the activity scope running, and the reverse.
     */
    private val coroutineContextLazy: Lazy<CoroutineContext> = lazy {
        compatMainScope()
    }

    private val onStopContextLazy: Lazy<CoroutineContext> = lazy {
        compatMainScope()
    }

    // Children of this scope are cancelled in onStop
    val onStopScope: CoroutineScope = CoroutineScope(onStopContextLazy.value)

    /**
     * launch calls in showInAppPushBanner and showHtvToast use this context, so their work is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() {
            return coroutineContextLazy.value
        }

    val app: HTVApplication by inject()

    val analyticsService: IAnalyticsService by inject()

    val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    val deeplinkSolver: DeeplinkSolver by inject()

    val stationResourceResolver: StationResourceResolver by inject()

    private val ccpaSettingsForStation: GetCCPASettingsForStation by inject()

    private val zennonexManager: ZennonexManager by inject()

    override fun onActionModeFinished(mode: ActionMode) {
        super.onActionModeFinished(mode)
        actionMode = null
    }

    override fun onActionModeStarted(mode: ActionMode) {
        super.onActionModeStarted(mode)
        actionMode = mode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading decorView before super.onCreate makes the window build its decor view first.
        window.decorView
        super.onCreate(savedInstanceState)
    }

    open val mobileAdhesionBannerLayoutRes: Int = R.layout.frag_mobile_adhesion_ad

    open val shouldRegisterToInAppMessages = true

    open val shouldHaveCCPAButton = true
    /**
     * When null, setupMobileAdhesionAd does nothing.
     */
    abstract val mobileAdhesionAdContainerId: Int?

    val mobileAdhesionFragment: MobileAdhesionAdFrag?
        get() = supportFragmentManager.findFragmentByTag("mobileAdhesionFrag") as MobileAdhesionAdFrag?

    @JvmOverloads
    fun setupMobileAdhesionAd(
            posArgument: String = "1",
            feedArgument: String = "") {
        // Returns quietly if the subclass has no container, or if the current layout lacks a view
        // with that id.
        val containerId = mobileAdhesionAdContainerId ?: return
        findViewById<View>(containerId) ?: return
        // The tag lookup stops repeated calls, for example after each resume, from stacking a
        // second ad fragment.
        if (mobileAdhesionFragment == null) {
            // commitAllowingStateLoss lets this run even after state is saved, and any exception
            // is only logged.
            try {
                supportFragmentManager
                        .beginTransaction()
                        .add(containerId, MobileAdhesionAdFrag.newInstance(posArgument, feedArgument), "mobileAdhesionFrag")
                        .commitAllowingStateLoss()
            } catch (ex: Exception) {
                Timber.tag(LOG_TAG).e(ex, "Error loading Mobile Adhesion ad")
            }
        }
    }

    /**
     * The holder is not created here. onStop removes its root view from the overlay root, and
     * toggleCCPAVisibility shows or hides it.
     */
    var ccpaViewHolder: CCPAViewHolder? = null
    fun toggleCCPAVisibility(visible: Boolean) {
        ccpaViewHolder?.root?.let {
            it.setVisible(visible)
        }
    }

    override fun onPause() {
        Timber.tag(LOG_TAG).d("onPause")
        super.onPause()
        // Pairs with notifyEnterForeground in onResume.
        Analytics.notifyExitForeground()
        actionMode?.finish()
        showing = false
        if (shouldRegisterToInAppMessages) {
            BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        }
    }

    override fun onDestroy() {
        // cancelChildren stops launched coroutines but does not cancel the context's own job.
        coroutineContext.cancelChildren()
        super.onDestroy()
    }

    val isPaused: Boolean
        get() = !showing
    val isShowing: Boolean
        get() = showing

    override fun onResume() {
        Timber.tag(LOG_TAG).d("onResume")
        super.onResume()
        showing = true
        if (shouldRegisterToInAppMessages) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        }
        Analytics.notifyEnterForeground()
    }

    override fun onStart() {
        Timber.tag(LOG_TAG).d("onStart")
        super.onStart()
        // The Braze session is opened only when the app supports Braze, and onStop closes it under
        // the same check.
        if (app.hasBrazeSupport()) {
            Braze.getInstance(this).openSession(this)
        }

        // Without the button, CCPA settings are never requested.
        if (!shouldHaveCCPAButton) {
            return
        }
        // Both outcomes go to the same handler type, told apart only by its second argument.
        ccpaSettingsForStation.execute()
                .onSuccess(CcpaSettingsHandler(this, 0))
                .onFailure(CcpaSettingsHandler(this, 1))
    }

    override fun onStop() {
        Timber.tag(LOG_TAG).d("onStop")
        // Work launched in onStopScope is cancelled first, before the overlay is removed.
        onStopContextLazy.value.cancelChildren()
        ccpaViewHolder?.let {
            val content = window.findViewById<View>(overlayRootId) as ViewGroup
            content.removeView(it.root)
        }
        if (app.hasBrazeSupport()) {
            Braze.getInstance(this).closeSession(this)
        }
        super.onStop()
    }

    fun showInAppPushBanner(title: String?, message: String, relatedNotificationId: Int, launchActivityIntent: Intent) {
        val contentView = findViewById<View>(android.R.id.content)
        // An empty message, or a missing content view, means no banner is shown.
        if (message.isEmpty()) {
            return
        }
        if (contentView == null) {
            return
        }
        launch(Dispatchers.Main) {
            // A title is put on its own line, so title "A" with message "B" gives "A\nB".
            val text = if (title != null) "$title\n$message" else message
            val snackbar = Snackbar.make(contentView, text, Snackbar.LENGTH_LONG)
            // Tapping the banner cancels the matching system notification, starts the given
            // intent, then dismisses the banner.
            snackbar.view.setOnClickListener {
                NotificationManagerCompat.from(this@HTVActivity).cancel(relatedNotificationId)
                startActivity(launchActivityIntent)
                snackbar.dismiss()
            }
            snackbar.show()
        }
    }

    fun showHtvToast(@StringRes resId: Int) {
        // An id of 0 is ignored instead of being resolved with getString.
        resId.takeIf { it != 0 }?.let { showHtvToast(getString(it)) }
    }

    fun showHtvToast(message: String) {
        // Posting to Main lets callers use this from any thread, but the toast is skipped once the
        // activity scope is cancelled.
        launch(Dispatchers.Main) {
            Toast.makeText(this@HTVActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Locks the screen to portrait orientation.
     */
    fun applyFlippityFloppityWorkaround() {
        lockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Returns the orientation it was given, so callers can use the value directly.
     */
    fun lockScreenOrientation(orientation: Int): Int {
        requestedOrientation = orientation
        return orientation
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Each start routed through this override gets the forward slide, which mirrors the one
        // used in finish.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}
