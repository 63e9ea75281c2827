/*
 * Builds the settings screen in Compose. SettingsScreen fills the screen with a themed,
 * test-tagged surface and forwards the view state, toggle values and every click callback
 * unchanged to SettingsScreenContent, then invokes what that call returns. The other composables
 * are reusable pieces: a centred switch row, underlined link rows, section headers, fixed-width
 * buttons and two version rows. Each takes its text and callbacks from the caller. The two version
 * rows share a layout and differ only in whether the version text and server label react to
 * touches.
 */
package com.torneren.android.app.feature_settings.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torneren.android.app.feature_settings.presentation.SettingsViewState
import net.sydalor.android.settings2.SettingsScreenContent

/**
 * Every callback defaults to a no-op, and both flags default to false, so a caller must supply
 * only viewState and can wire up just the rows it handles.
 */
@Composable
fun SettingsScreen(
    viewState: SettingsViewState,
    autoplayEnabled: Boolean = false,
    showServerLabel: Boolean = false,
    onPushNotificationsClick: () -> Unit = {},
    onAutoplayChange: (Boolean) -> Unit = {},
    onSendTipsClick: () -> Unit = {},
    onReportBugsClick: () -> Unit = {},
    onCallStationClick: () -> Unit = {},
    onDebugInfoClick: () -> Unit = {},
    onCcpaClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
    onServerLabelClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onTermsClick: () -> Unit = {}
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .testTag("settings_screen"),
        color = MaterialTheme.colorScheme.background
    ) {
        // The trailing parentheses invoke the value this call returns. Dropping them would leave
        // that returned value uninvoked inside the surface.
        SettingsScreenContent(
            onPushNotificationsClick = onPushNotificationsClick,
            autoplayEnabled = autoplayEnabled,
            onAutoplayChange = onAutoplayChange,
            onSendTipsClick = onSendTipsClick,
            onReportBugsClick = onReportBugsClick,
            viewState = viewState,
            onCallStationClick = onCallStationClick,
            onDebugInfoClick = onDebugInfoClick,
            showServerLabel = showServerLabel,
            onVersionClick = onVersionClick,
            onServerLabelClick = onServerLabelClick,
            onPrivacyClick = onPrivacyClick,
            onTermsClick = onTermsClick,
            onCcpaClick = onCcpaClick,
        )()
    }
}

@Composable
fun AutoplaySwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The full-width Box centres a fixed-width row, so the switch block sits in the middle on any
    // screen width. The caller's modifier goes to the inner Row, not to this Box.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The width works out to 270 + 50 = 320dp. Merging descendants lets accessibility services
        // read the label and switch as one node.
        Row(
            modifier = modifier
                .width(270.dp + 50.dp)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text all width the switch does not need, which pushes the
            // switch to the right end of the 320dp row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                fontSize = 16.sp
            )

            // The switch shows only the checked value passed in and reports taps through
            // onCheckedChange. The caller must feed the new value back, or the switch will not
            // move. The checked track is the thumb blue at half alpha.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFF3399FF),
                    checkedTrackColor = Color(0xFF3399FF).copy(alpha = 0.5f),
                    uncheckedThumbColor = Color(0xFFFAFAFA),
                    uncheckedTrackColor = Color(0xFFBDBDBD)
                )
            )
        }
    }
}

@Composable
fun LinkText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    // Because the Row fills the width and is clickable as a whole, taps on the optional leading
    // content or on blank space right of the text also fire onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) {},
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Optional content is drawn before the text. When it is null, the row shows only the text.
        content?.invoke()
        Text(
            text = text,
            color = Color(0xFF336699),
            fontSize = 16.sp,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Unlike the other composables here, modifier has no default, so every caller must pass one.
 */
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {},
        color = Color(0xFF666666),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun SettingsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This uses the same centring as AutoplaySwitch, plus 10dp of top padding on the outer Box to
    // space out stacked buttons. The caller's modifier is applied to the Button itself.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The container colour follows the theme's surfaceVariant, while the content colour is
        // fixed to white whatever the theme.
        Button(
            onClick = onClick,
            modifier = modifier
                .width(270.dp + 50.dp)
                .semantics(mergeDescendants = false) {},
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = Color.White
            ),
            shape = RoundedCornerShape(10.dp),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 14.dp)
        ) {
            Text(text)
        }
    }
}

@Composable
fun VersionRow(
    versionText: String,
    serverLabel: String,
    onVersionClick: () -> Unit,
    onServerLabelClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("settings_version_row"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A short tap on the version text calls onVersionClick with no ripple. remember keeps one
        // interaction source across recompositions.
        Text(
            text = versionText,
            modifier = Modifier
                .weight(1f)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // Disable ripple effect
                    onClick = onVersionClick,
                )
                .testTag("settings_version_label"),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp
        )

        // An empty or whitespace-only label hides the badge entirely, and the weighted version
        // text then spans the whole row.
        if (serverLabel.isNotBlank()) {
            // combinedClickable comes before background and padding, so the touch area covers the
            // padded badge. The onClick is a no-op, so only a long press calls onServerLabelClick.
            Box(
                modifier = Modifier
                    .combinedClickable(
                        onLongClick = onServerLabelClick,
                        onClick = {} // Only a long click triggers the action
                    )
                    .background(
                        color = Color(0xFF555555).copy(alpha = 0.3f),
                        shape = RoundedCornerShape(3.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .testTag("settings_server_label"),
                contentAlignment = Alignment.TopStart
            ) {
                // The label is shown uppercased, so "qa" appears as "QA".
                Text(
                    text = serverLabel.uppercase(),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * This has the same layout as VersionRow but no click handling, so neither the version text nor
 * the label responds to touches. It carries its own row test tag, and the label has none.
 */
@Composable
fun VersionRowWithoutEasterEgg(
    versionText: String,
    serverLabel: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("settings_version_row_no_easter_egg"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = versionText,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp
        )

        // The same blank check applies here: an empty or whitespace-only label shows no badge.
        if (serverLabel.isNotBlank()) {
            Box(
                modifier = Modifier
                    .background(
                        color = Color(0xFF555555).copy(alpha = 0.3f),
                        shape = RoundedCornerShape(3.dp)
                    )
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = serverLabel.uppercase(),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
