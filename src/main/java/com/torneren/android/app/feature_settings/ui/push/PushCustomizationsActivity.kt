/*
 * Shows the user's push alert subscriptions, with an optional adhesion ad, and handles the
 * notification permission. onCreate inflates the layout, turns an ad tag into a Meta and shows or
 * hides the ad container; onStart then builds the alert list. The list comes from the app config's
 * standard alerts, passed through UserPushSubscriptionsManager, split by type and given to
 * PushAlertsListAdapter with a click handler. As NotificationPermissionCallback it asks for
 * POST_NOTIFICATIONS on Android 13 and later. A grant rebuilds the list, while a refusal or an
 * older OS shows a dialog leading to system settings.
 */
package com.torneren.android.app.feature_settings.ui.push

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.ActivityPushCustomizeBinding
import com.torneren.android.app.feature_settings.ui.push.adapter.PushAlertsListAdapter
import com.torneren.android.app.feature_severe_weather.PushRevokedDialog
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.notification.isPushEnabled
import org.koin.android.ext.android.inject
import timber.log.Timber

class PushCustomizationsActivity : HTVMainAppbarActivity(), NotificationPermissionCallback {
    override val appbarId: Int = R.id.pushCustomizationsAppbar

    override val actionbarTrayId: Int = R.id.actionbar_tray_frag

    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container

    /**
     * Set in onCreate, which runs before onStart calls updateAlertsList.
     */
    private lateinit var binding: ActivityPushCustomizeBinding
    private val userPushSubscriptionsManager: UserPushSubscriptionsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushCustomizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleTopAndBottomInsets(binding.root)

        setupAppbar(false, false, "")

        // The ad tag is taken from the intent extra if it is non-empty, otherwise from the
        // non-blank ad_tag of the menu item for "alerts-custom", otherwise it is "utility/alerts".
        // For example, with no extra and an ad_tag of " ", the result is "utility/alerts".
        val adTag = intent.getStringExtra("adTag").orEmpty().ifEmpty {
            val alertsStandardMenuItem =
                MenuItemFinder.getMenuItemWithMatchingEndpoint(app.appConfig?.menu, "alerts-custom")
            alertsStandardMenuItem?.ad_tag?.takeIf { it.isNotBlank() } ?: "utility/alerts"
        }
        // The same tag fills the third, fourth and twelfth arguments, and all the others are null.
        val adMeta = Meta(null, null, adTag, adTag, null, null, null, null, null, null, null, adTag)
        meta = adMeta
        dataType = "channel"

        // The ad container, screen-view analytics and adhesion ad are only set up when ad_cat is
        // non-blank.
        if (adMeta.ad_cat?.isNotBlank() == true) {
            binding.adFragContainer.visibility = View.VISIBLE
            sendScreenViewAnalytics()
            setupMobileAdhesionAd()
        } else {
            binding.adFragContainer.visibility = View.GONE
        }

        binding.alertsListview.setExpanded(true)
        binding.pushCustomizeAlertsHeaderTV.setAccessibilityInfo(true)


        // Tying the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the item is still passed to super and its result
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        val permissionResultMapper = getPermissionResultMapper()
        val result = permissionResultMapper.map(permissions.toList(), grantResults)
        // Below API 33 this condition is always false, so the dialog is shown whatever the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && result.granted.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // User granted, go ahead and register
            updateAlertsList()
        } else {
            // We didn't get permission, so you can't allow the user to use notifications...
            PushRevokedDialog(this) { onPushRevokedOkButtonClicked() }.show()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        Timber.tag(LOG_TAG).d("PushCustomizationsActivity onStart")
        super.onStart()

        // The list is rebuilt on every start, so changes made in system settings or the severe
        // weather screen appear on return.
        updateAlertsList()
    }

    private fun onPushRevokedOkButtonClicked() {
        navigator.value.openAppSystemSettings(this)
    }


    private fun updateAlertsList() {
        val pushesEnabled = isPushEnabled(this, "new_notif_chan_general")
        // If the config or its alerts are null, alertsList is null and the current adapter is
        // kept.
        val alertsList = app.appConfig?.alerts_standard?.filterNotNull()
            ?.let { userPushSubscriptionsManager.updateAndSubscribeToNewItems(it, pushesEnabled) }
        Timber.tag(LOG_TAG).d("push subscriptionsList: $alertsList")
        if (!alertsList.isNullOrEmpty()) {
            // Items whose type is neither "standard" nor "weather" are dropped. Weather items are
            // listed first: [standard A, weather B, standard C] becomes [B, A, C].
            val subscribedItems = alertsList.filter { it.alertsStandardItem.type == "standard" }
            val availableItems = alertsList.filter { it.alertsStandardItem.type == "weather" }
            binding.alertsListview.adapter = PushAlertsListAdapter(
                this,
                sourceList = availableItems + subscribedItems,
                userPushSubscriptionsManager,
                ::onPushSubscriptionItemClicked
            )
        }
    }

    /**
     * Only weather items navigate, and clicks on other types do nothing.
     */
    internal fun onPushSubscriptionItemClicked(pushSubItem: PushSubscriptionItem) {
        if (pushSubItem.alertsStandardItem.type == "weather") {
            navigator.value.startSevereWeatherAlertsActivity(this)
        }
    }

    override fun requestNotificationPermission() {
        // The runtime permission exists only from API 33. The result handler branches on the
        // grant, not on this request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            askForPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                requestCode = KeySixGrandFinale
            )
        } else {
            PushRevokedDialog(this) { onPushRevokedOkButtonClicked() }.show()
        }
    }
}
