/*
 * Hosts the settings screen and keeps its Compose UI in step with SettingsViewModel. onCreate
 * wires the binding, the consent manager, the appbar, the ad and analytics meta, the ad container
 * and the first composition, and then subscribes to the view model's events and view state.
 * setupComposeContent rebuilds the whole composition from scratch whenever the view state, the
 * TalkBack state, the autoplay switch or the dialog flag changes. showFeatureEnvDialog and
 * featureDomain are plain fields shared between handleEvent and that rebuild, not Compose state,
 * so each change to them must be followed by a rebuild. Events from the view model go through
 * handleEvent and end as toasts, a dialer, email drafts, a browser or other screens.
 */
package com.torneren.android.app.feature_settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.activity.OnBackPressedCallback
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.ActivitySettingsBinding
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.DialNumber
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.LaunchExternalBrowser
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.OpenArticleHistoryTestScreen
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.OpenDebugInfoScreen
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.OpenFeatureEnvInputDialog
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.OpenPushConfigScreen
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.SendBugReportEmail
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.SendTipEmail
import com.torneren.android.app.feature_settings.presentation.SettingsScreenEvent.ShowToast
import com.torneren.android.app.feature_settings.presentation.SettingsViewModel
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.torneren.android.app.feature_settings.ui.compose.FeatureUrlDialog
import com.torneren.android.app.feature_settings.ui.compose.SettingsScreen
import com.torneren.android.app.utils.browse
import net.sydalor.android.settings.SettingsClickAction
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.email
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import torneren.android.feature_common.R as common_R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity: HTVMainAppbarActivity() {
    /**
     * Assigned in onCreate before the first setupComposeContent call, which reads
     * binding.composeView; any rebuild that runs earlier would throw.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * Exposed to Java as a plain field. It is set to true by the OpenFeatureEnvInputDialog event
     * and back to false by the dialog's apply callback.
     */
    @JvmField
    var showFeatureEnvDialog = false
    /**
     * Starts empty and is filled from the event before the dialog is composed, so the dialog opens
     * with the domain the view model sent.
     */
    private var featureDomain: String = ""

    override val appbarId: Int = R.id.settingsAppbar
    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container
    override val shouldHaveCCPAButton: Boolean
        get() = false
    override val actionbarTrayId: Int?
        get() = null

    /**
     * The dependencies are resolved lazily through Koin on first access, and viewModel is scoped
     * to this activity.
     */
    val articleDetailSettings: ArticleDetailSettings by inject()
    val zennonexManager: ZennonexManager by inject()
    val viewModel: SettingsViewModel by viewModel()

    // Rebuilds the screen when TalkBack is switched on or off
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener {
            setupComposeContent()
        }

    /**
     * Rebuilds the compose content from the current view state; each click is the settings click
     * action of its index. Runs again whenever the view state or the dialog flag changes.
     */
    fun setupComposeContent() {
        // Does nothing until the view state has a value; the viewState observer registered in
        // onCreate calls this again when one arrives.
        val viewState = viewModel.viewState.value ?: return
        // With TalkBack on the version row is shown without its tap and long-press handlers.
        val touchExploration = (getSystemService(ACCESSIBILITY_SERVICE) as? AccessibilityManager)
            ?.isTouchExplorationEnabled == true
        // Each call replaces the composition, so every argument below is a snapshot taken at
        // rebuild time, not an observed value.
        binding.composeView.setContent {
            // the buttons are drawn in surfaceVariant with white labels: a dark one keeps them readable
            MaterialTheme(colorScheme = lightColorScheme(surfaceVariant = Color(0xFF1565C0))) {
                // Each click builds a SettingsClickAction from this activity and a fixed integer,
                // then invokes it at once.
                SettingsScreen(
                    viewState = viewState,
                    autoplayEnabled = articleDetailSettings.isAutoplayVideoEnabled,
                    showServerLabel = touchExploration,
                    onPushNotificationsClick = { SettingsClickAction(this, 6).invoke() },
                    onAutoplayChange = {
                        viewModel.onVideoAutoplayToggled(it)
                        setupComposeContent()
                    },
                    onSendTipsClick = { SettingsClickAction(this, 9).invoke() },
                    onReportBugsClick = { SettingsClickAction(this, 10).invoke() },
                    onCallStationClick = { SettingsClickAction(this, 0).invoke() },
                    onDebugInfoClick = { SettingsClickAction(this, 1).invoke() },
                    onCcpaClick = { SettingsClickAction(this, 7).invoke() },
                    onVersionClick = { SettingsClickAction(this, 2).invoke() },
                    onServerLabelClick = { SettingsClickAction(this, 3).invoke() },
                    onPrivacyClick = { SettingsClickAction(this, 4).invoke() },
                    onTermsClick = { SettingsClickAction(this, 5).invoke() },
                )
            }
            // The flag is read only when the lambda composes, so setting it takes effect only
            // through another setupComposeContent call.
            if (showFeatureEnvDialog) {
                FeatureUrlDialog(
                    currentUrl = featureDomain,
                    onDismiss = { SettingsClickAction(this, 8).invoke() },
                    onApply = {
                        viewModel.onInputtedFeatureUrlInDialog(it)
                        showFeatureEnvDialog = false
                        setupComposeContent()
                        showHtvToast(resId = R.string.feature_env_restart_app)
                        finish()
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)

        // The consent manager gets the fragment manager before any UI or ads are set up.
        zennonexManager.initializeZennonexInstance(supportFragmentManager, this)

        setupAppbar(title = getString(common_R.string.settings_appbar_title))

        // The meta and dataType must be assigned before sendScreenViewAnalytics and the ad check
        // below, which both read them.
        meta = Meta().apply {
            ad_cat = "utility/settings"
            ad_dfp_tagV2 = "utility/settings"
            analytics_screenname = "utility/settings"
        }
        dataType = "channel"

        sendScreenViewAnalytics()

        // The receiver is the ad_cat string. It was just set to a non-blank value, so this path
        // shows the container and sets up the adhesion ad.
        with (meta?.ad_cat) {
            if (isNullOrBlank()) {
                binding.adFragContainer.visibility = View.GONE
            } else {
                binding.adFragContainer.visibility = View.VISIBLE
                setupMobileAdhesionAd()
            }
        }

        // This is the first build; it stays empty if the view state has no value yet.
        setupComposeContent()

        // Events go to handleEvent, and each view-state change rebuilds the screen.
        doOnChange(viewModel.events, ::handleEvent)
        doOnChange(viewModel.viewState) { setupComposeContent() }

        // The same listener instance is removed in onDestroy, so the system service does not keep
        // a reference to a destroyed activity.
        val accessibilityService = getSystemService(ACCESSIBILITY_SERVICE)
        (accessibilityService as? AccessibilityManager)?.addTouchExplorationStateChangeListener(touchExplorationListener)

        // An always-enabled callback closes the screen on back.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        val accessibilityService = getSystemService(ACCESSIBILITY_SERVICE)
        (accessibilityService as? AccessibilityManager)?.removeTouchExplorationStateChangeListener(touchExplorationListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, but the item is still passed to super and its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, after the base class has started.
        viewModel.onScreenWentToForeground()
    }

    internal fun handleEvent(event: SettingsScreenEvent) {
        when (event) {
            is ShowToast -> showHtvToast(event.message)
            is DialNumber -> getNavigator().openPhoneDialer(this, event.phoneNumber)
            is SendBugReportEmail -> {
                val emailDraft = event.emailDraft
                // The bug-report screen view is sent before any checks, so it is logged even when
                // there is no address or no mail app.
                analyticsService.sendScreenView(
                    meta,
                    "/" + getString(common_R.string.settings_appbar_title) + "/BugReport",
                    dataType
                )
                // With a blank address no email is tried and only a toast is shown.
                if (emailDraft.emailAddress.isNotBlank()) {
                    // email reports whether an app could take the draft; if not, a toast says no
                    // mail app was found.
                    val appFound = email(
                        context = this,
                        emailTo = emailDraft.emailAddress,
                        emailSubject = emailDraft.emailSubject,
                        emailBody = emailDraft.emailBody
                    )
                    if (!appFound) {
                        showHtvToast(resId = R.string.settings_no_email_app)
                    }
                } else {
                    showHtvToast(resId = R.string.settings_no_email_address)
                }
            }

            is SendTipEmail -> {
                val emailDraft = event.emailDraft
                if (emailDraft.emailAddress.isNotBlank()) {
                    val appFound = email(
                        context = this,
                        emailTo = emailDraft.emailAddress,
                        emailSubject = emailDraft.emailSubject,
                        emailBody = emailDraft.emailBody
                    )
                    // Unlike the bug report, the news-tip screen view is sent only when a mail app
                    // was found.
                    if (appFound) {
                        analyticsService.sendScreenView(
                            meta,
                            "/" + getString(common_R.string.settings_appbar_title) + "/NewsTip",
                            dataType
                        )
                    } else {
                        showHtvToast(resId = R.string.settings_no_email_app)
                    }
                } else {
                    showHtvToast(resId = R.string.settings_no_email_address)
                }
            }

            is LaunchExternalBrowser -> {
                browse(uri = event.url)
            }

            is OpenFeatureEnvInputDialog -> {
                // The flag and the domain are set before the rebuild so the dialog appears already
                // filled in.
                showFeatureEnvDialog = true
                featureDomain = event.featureDomain
                setupComposeContent()
            }

            // These cases are matched by equality, without is.
            OpenPushConfigScreen -> {
                getNavigator().startPushSettingsActivity(this)
            }

            OpenArticleHistoryTestScreen -> {
                getNavigator().startArticleHistoryTestActivity(this)
            }

            OpenDebugInfoScreen -> {
                getNavigator().startDebugInfoActivity(this)
            }
        }
    }

    internal companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
