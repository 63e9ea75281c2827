package com.torneren.android.app.feature_severe_weather

import net.sydalor.android.utilitymap2.DialogCancelListener
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.feature_severe_weather.databinding.ActivitySevereWeatherBinding
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.hideKeyboard
import com.torneren.android.feature_location_disclaimer.presentation.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.sydalor.android.severeweather.LightningEnableCoroutine
import net.sydalor.android.severeweather.SevereWeatherSwitchListener
import net.sydalor.android.severeweather.StormEnableCoroutine
import torneren.android.feature_common.R as CommonR

/**
 * Severe-weather alert settings: weather alerts that follow the user's location ("follow me"),
 * storm-approaching and nearby-lightning alerts (each needs push and location permission), and up
 * to three ZIP codes whose alerts the user always gets.
 * Started with the extra "askLocation" = true (the "locationpermission" deep link), it asks for the
 * location permission at once.
 */
class SevereWeatherAlertsActivity : HTVMainAppbarActivity() {

    override val appbarId: Int = R.id.severeWeatherAppbar
    override val actionbarTrayId: Int? = null
    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container

    lateinit var binding: ActivitySevereWeatherBinding

    val severeWeatherStore: SevereWeatherStore by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SevereWeatherAlertsActivitySpecialInlinedInjectDefaultClosure(this, null, null))
    val backgroundJobsController: BackgroundJobsController by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SevereWeatherAlertsActivitySpecialInlinedInjectDefaultClosure2(this, null, null))
    val twcAlertManager: TwcAlertManager by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SevereWeatherAlertsActivitySpecialInlinedInjectDefaultClosure3(this, null, null))
    val viewModel: SevereWeatherAlertsViewModel by
        lazy(LazyThreadSafetyMode.NONE, SevereWeatherAlertsActivitySpecialInlinedViewModelDefaultClosure(this, null, null, null))

    /** Stored and reported to Braze on every change; the background location job follows all three alerts. */
    var stormApproachingEnabled: Boolean
        get() = severeWeatherStore.isStormApproachingEnabled
        set(value) {
            severeWeatherStore.isStormApproachingEnabled = value
            brazeAnalytics.setStormApproachingOn(value)
            updateBackgroundJobs()
        }

    var lightningNearbyEnabled: Boolean
        get() = severeWeatherStore.isLightningNearbyEnabled
        set(value) {
            severeWeatherStore.isLightningNearbyEnabled = value
            brazeAnalytics.setLightningNearbyOn(value)
            updateBackgroundJobs()
        }

    val locationPermissionGranted: Boolean
        get() = hasLocationPermissions()

    private var shouldShowRationaleBeforePrompt = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySevereWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
        setupAppbar(false, true, getString(CommonR.string.severe_weather_title))
        dataType = "channel"

        val zips = severeWeatherStore.severeWeatherZips.orEmpty()
        listOf(binding.zipBox1, binding.zipBox2, binding.zipBox3).forEachIndexed { index, box ->
            box.setText(zips.getOrNull(index).orEmpty())
        }
        binding.saveBt.setOnClickListener { refreshAlerts(true) }

        updateWeatherAlertsSwitch(severeWeatherStore.isFollowMeEnabled)
        updateStormApproachingSwitch(stormApproachingEnabled)
        updateLightningNearbySwitch(lightningNearbyEnabled)

        doOnChange(viewModel.events, ::handleEvent)

        if (savedInstanceState == null && intent.getBooleanExtra("askLocation", false)) {
            viewModel.acceptDisclaimerFromOnboarding()
            shouldShowRationaleBeforePrompt = shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
            requestLocationPermission(REQUEST_LOCATION_FOR_ONBOARDING)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_FOR_ONBOARDING) {
            viewModel.onPermissionRequestFinished(
                shouldShowRationaleBeforePrompt,
                shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }

    /** The disclaimer screen or the permission prompt has answered one of the switches' requests. */
    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        handlePermissionRequest(requestCode)
    }

    /**
     * Switches on the alert the request code belongs to; without location permission it stays off.
     */
    fun handlePermissionRequest(requestCode: Int) {
        if (!locationPermissionGranted) return
        when (requestCode) {
            REQUEST_LOCATION_FOR_FOLLOW_ME, REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_FOLLOW_ME -> enableWeatherAlerts()
            REQUEST_LOCATION_FOR_STORM_APPROACHING, REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_STORM_APPROACHING ->
                launch(Dispatchers.Main) { StormEnableCoroutine(this@SevereWeatherAlertsActivity) }
            REQUEST_LOCATION_FOR_LIGHTNING_NEARBY, REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_LIGHTNING_NEARBY ->
                launch(Dispatchers.Main) { LightningEnableCoroutine(this@SevereWeatherAlertsActivity) }
        }
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.EndRequest -> refreshAlerts(false)
            Event.EndRequestWithLocationPermanentlyDenied ->
                AlertDialog.Builder(this)
                    .setTitle(CommonR.string.permissions_dialog_title)
                    .setMessage(CommonR.string.severe_weather_location_denied)
                    .setPositiveButton(CommonR.string.permissions_dialog_ok) { _, _ -> navigator.value.openAppSystemSettings(this) }
                    .setNegativeButton(CommonR.string.permissions_dialog_cancel, DialogCancelListener(2))
                    .show()
            else -> Unit
        }
    }

    private fun enableWeatherAlerts() {
        severeWeatherStore.isFollowMeEnabled = true
        brazeAnalytics.setFollowMeWeatherOn(true)
        brazeAnalytics.refreshUserSevereWeatherZips()
        updateBackgroundJobs()
        updateWeatherAlertsSwitch(true)
    }

    fun disableWeatherAlerts(updateSwitch: Boolean) {
        severeWeatherStore.isFollowMeEnabled = false
        brazeAnalytics.setFollowMeWeatherOn(false)
        brazeAnalytics.refreshUserSevereWeatherZips()
        updateBackgroundJobs()
        if (updateSwitch) updateWeatherAlertsSwitch(false)
    }

    /**
     * Stores the ZIP codes typed in the three boxes (blank boxes are dropped) and shows the switches
     * as stored. An invalid ZIP stores nothing and shows an error when [fromSaveButton].
     */
    fun refreshAlerts(fromSaveButton: Boolean) {
        if (fromSaveButton) {
            val typed = listOf(binding.zipBox1, binding.zipBox2, binding.zipBox3)
                .map { it.text.toString().trim() }
                .filter { it.isNotEmpty() }
            if (typed.any { !DataUtils.isZipValid(it) }) {
                AlertDialog.Builder(this)
                    .setTitle(CommonR.string.severe_weather_popup_error_title)
                    .setMessage(CommonR.string.severe_weather_popup_error_desc)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
                return
            }
            severeWeatherStore.severeWeatherZips = typed.toTypedArray()
            brazeAnalytics.refreshUserSevereWeatherZips()
            hideKeyboard(binding.root)
        }
        updateWeatherAlertsSwitch(severeWeatherStore.isFollowMeEnabled)
        updateStormApproachingSwitch(stormApproachingEnabled)
        updateLightningNearbySwitch(lightningNearbyEnabled)
    }

    fun updateWeatherAlertsSwitch(checked: Boolean) = setSwitch(binding.followMeSwitch, checked, 0)

    fun updateStormApproachingSwitch(checked: Boolean) = setSwitch(binding.stormapproachingSwitch, checked, 1)

    fun updateLightningNearbySwitch(checked: Boolean) = setSwitch(binding.lightningnearbySwitch, checked, 2)

    /** Sets the switch without running its listener, which acts on user changes only. */
    private fun setSwitch(switch: SwitchCompat, checked: Boolean, id: Int) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.setOnCheckedChangeListener(SevereWeatherSwitchListener(this, id))
    }

    private fun updateBackgroundJobs() {
        if (severeWeatherStore.isFollowMeEnabled || severeWeatherStore.isStormApproachingEnabled ||
            severeWeatherStore.isLightningNearbyEnabled
        ) {
            backgroundJobsController.scheduleJobs()
        } else {
            backgroundJobsController.cancelJob()
        }
    }
}
