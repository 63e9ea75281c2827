/*
 * Renders the settings column from the constructor callbacks, the autoplay and server-label flags,
 * and the strings and visibility flags in a SettingsViewState. The class is itself a composable
 * lambda, so a caller draws the screen by invoking an instance inside a composition. Taps go
 * straight to the matching callback, and the class keeps no state of its own apart from the
 * remembered scroll position. On each recomposition, blank view-state text hides the call-station
 * and CCPA rows, and two boolean flags choose the debug row and the version-row variant.
 */
package net.sydalor.android.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.presentation.SettingsViewState
import com.torneren.android.app.feature_settings.ui.compose.AutoplaySwitch
import com.torneren.android.app.feature_settings.ui.compose.LinkText
import com.torneren.android.app.feature_settings.ui.compose.SectionHeader
import com.torneren.android.app.feature_settings.ui.compose.SettingsButton
import com.torneren.android.app.feature_settings.ui.compose.VersionRow
import com.torneren.android.app.feature_settings.ui.compose.VersionRowWithoutEasterEgg

/**
 * Main scrollable content of the Settings screen, organized into three labelled sections:
 * Configure (push notifications + autoplay), Contact (send tips + report bugs + optional call
 * station + optional debug info) and About (version + privacy + terms + optional CCPA).
 */
internal class SettingsScreenContent(
    val onPushNotificationsClick: () -> Unit,
    val autoplayEnabled: Boolean,
    val onAutoplayChange: (Boolean) -> Unit,
    val onSendTipsClick: () -> Unit,
    val onReportBugsClick: () -> Unit,
    val viewState: SettingsViewState,
    val onCallStationClick: () -> Unit,
    val onDebugInfoClick: () -> Unit,
    val showServerLabel: Boolean,
    val onVersionClick: () -> Unit,
    val onServerLabelClick: () -> Unit,
    val onPrivacyClick: () -> Unit,
    val onTermsClick: () -> Unit,
    val onCcpaClick: () -> Unit,
) : @Composable
() -> Unit {
    // This implements the composable function type, so `instance()` draws the screen; it reads
    // only constructor values, so showing new values takes a new instance.
    @Composable
    override fun invoke() {
        // Scroll is applied before padding, so the 20dp padding lies inside the scrolled content
        // and moves with it; rememberScrollState keeps the position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each test tag is a lookup id for UI tests, so renaming one breaks any test that
            // finds the node by that tag.
            SectionHeader(
                stringResource(R.string.settings_configure),
                Modifier.testTag("settings_configure_header"),
            )
            SettingsButton(
                stringResource(R.string.settings_btn_push_notifications),
                onPushNotificationsClick,
                Modifier.testTag("settings_push_notifications_button"),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The switch is controlled: it shows autoplayEnabled and reports toggles through
            // onAutoplayChange, so it only appears to flip when the caller supplies the new value.
            AutoplaySwitch(
                stringResource(R.string.settings_autoplay_label),
                autoplayEnabled,
                onAutoplayChange,
                Modifier.testTag("settings_autoplay_switch"),
            )
            // A 20dp gap separates each pair of sections.
            Spacer(modifier = Modifier.height(20.dp))
            SectionHeader(
                stringResource(R.string.settings_contact),
                Modifier.testTag("settings_contact_header"),
            )
            SettingsButton(
                stringResource(R.string.settings_btn_send_tips),
                onSendTipsClick,
                Modifier.testTag("settings_send_tips_button"),
            )
            SettingsButton(
                stringResource(R.string.settings_btn_report_bugs),
                onReportBugsClick,
                Modifier.testTag("settings_report_bugs_button"),
            )
            // isNotBlank hides the row for an empty or whitespace-only number, such as "" or " ";
            // otherwise the number is formatted into the label through the resource argument.
            if (viewState.stationPhoneNumber.isNotBlank()) {
                SettingsButton(
                    stringResource(R.string.settings_btn_call_station, viewState.stationPhoneNumber),
                    onCallStationClick,
                    Modifier.testTag("settings_call_station_button"),
                )
            }
            // Only the view-state flag decides whether the debug row appears.
            if (viewState.isDebugButtonVisible) {
                SettingsButton(
                    stringResource(R.string.settings_btn_debug_info),
                    onDebugInfoClick,
                    Modifier.testTag("settings_debug_info_button"),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            SectionHeader(
                stringResource(R.string.settings_about),
                Modifier.testTag("settings_about_header"),
            )
            // Only the About section gets a 10dp gap after its header; Contact buttons follow
            // their header directly.
            Spacer(modifier = Modifier.height(10.dp))
            // When showServerLabel is true, the row gets no click callbacks, so onVersionClick and
            // onServerLabelClick are never called; when it is false, both are wired. Both variants
            // format versionLabelText into the same string resource.
            if (showServerLabel) {
                VersionRowWithoutEasterEgg(
                    stringResource(R.string.settings_version, viewState.versionLabelText),
                    viewState.serverLabelText,
                )
            } else {
                VersionRow(
                    stringResource(R.string.settings_version, viewState.versionLabelText),
                    viewState.serverLabelText,
                    onVersionClick,
                    onServerLabelClick,
                )
            }
            // A 15dp gap comes before each About link.
            Spacer(modifier = Modifier.height(15.dp))
            LinkText(
                stringResource(R.string.settings_privacy),
                onPrivacyClick,
                Modifier.testTag("settings_privacy_link"),
            )
            Spacer(modifier = Modifier.height(15.dp))
            LinkText(
                stringResource(R.string.settings_terms),
                onTermsClick,
                Modifier.testTag("settings_terms_link"),
            )
            // The CCPA label comes from view state rather than a resource; blank text hides the
            // spacer and the link together, so no trailing gap is left.
            if (viewState.ccpaText.isNotBlank()) {
                Spacer(modifier = Modifier.height(15.dp))
                LinkText(
                    viewState.ccpaText,
                    onCcpaClick,
                    Modifier.testTag("settings_ccpa_link"),
                    {
                        // The icon is decorative: a null contentDescription lets accessibility
                        // services skip it, because the link text carries the meaning.
                        Image(
                            painter = painterResource(R.drawable.ic_privacy_options),
                            contentDescription = null,
                        )
                    },
                )
            }
        }
    }
}
