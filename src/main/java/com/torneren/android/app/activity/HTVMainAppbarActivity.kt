/*
 * Base activity for screens that use the main app bar. Subclasses supply the appbar view id and an
 * optional action bar tray fragment id, and call setupAppbar once their content view exists, since
 * it looks the view up with findViewById. setupAppbar installs the appbar as the support action
 * bar, ties it to the lifecycle and can show alerts from the tray. onResume repeats the alert
 * display on later resumes when alerts were enabled.
 */
package com.torneren.android.app.activity

import android.view.MenuItem
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.appbar.ActionbarTray
import com.torneren.android.app.customview.appbar.HTVMainAppbar
import org.koin.android.ext.android.inject

abstract class HTVMainAppbarActivity : HTVActivity() {

    //Injections:
    val brazeAnalytics: BrazeAnalytics by inject()

    private var alertsEnabled: Boolean = false
    /**
     * Starts true so the first resume after alerts are enabled is skipped. When setupAppbar runs
     * before that resume, as from onCreate, this avoids repeating the display it just did.
     */
    private var skipNextResumeAlerts: Boolean = true

    abstract val appbarId: Int
    abstract val actionbarTrayId: Int?

    var appbar: HTVMainAppbar? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A tap on the home item is logged as an interaction with the station logo, then handled
        // normally.
        if (item.itemId == android.R.id.home) {
            firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserInteractedWithStationLogo())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (alertsEnabled) {
            if (skipNextResumeAlerts) {
                // only the first resume is skipped
                skipNextResumeAlerts = false
                return
            }
            actionbarTrayId?.apply {
                val tray = supportFragmentManager.findFragmentById(this) as ActionbarTray?
                if (tray != null) {
                    appbar?.displayActionbarAlerts(tray)
                }
            }
        }
    }

    fun setupAppbar(
        enableAlerts: Boolean = false,
        weatherClickEnabled: Boolean = false,
        title: String? = null,
        shouldDropdownStartCollapsed: Boolean = false) {

        // If no view with appbarId exists, appbar stays null and every later appbar call here does
        // nothing.
        appbar = findViewById<HTVMainAppbar>(appbarId)?.also {
            it.htvActivity = this
            it.shouldDropdownStartCollapsed = shouldDropdownStartCollapsed
            setSupportActionBar(it)
            lifecycle.addObserver(it)
            it.displayStationLogo()
        }
        alertsEnabled = enableAlerts
        if (enableAlerts) {
            actionbarTrayId?.apply {
                val tray = supportFragmentManager.findFragmentById(this) as ActionbarTray?
                if (tray != null) {
                    appbar?.displayActionbarAlerts(tray)
                }
            }
        }
        // Passing a title switches the bar to title mode: the logo is hidden, an up arrow with the
        // station-specific indicator is shown, and weatherClickEnabled is applied only in this
        // branch.
        title?.apply {
            appbar?.weatherClickEnabled = weatherClickEnabled
            appbar?.hideLogo()
            appbar?.setAppbarTitle(this)
            supportActionBar?.apply{
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                this.setHomeAsUpIndicator(stationResourceResolver.getAppbarUpIndicatorDrawableResId())
            }
        }
    }
}
