/*
 * Handles the outcome of loading CCPA settings for one activity. On success it puts a CCPA button
 * overlay on the activity's overlay root, and on failure it logs a warning. The mode fixed at
 * construction decides the branch, so the value must match it: a CCPAStationSettings for mode 0
 * and a Throwable for any other mode, or the cast throws.
 */
package net.sydalor.android.appstartup

import android.view.ViewGroup
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPAStationSettings
import com.torneren.android.app.ccpa.CCPAViewHolder
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import net.sydalor.android.handlers.ClickHandler
import timber.log.Timber

// mode 0 shows the CCPA button for loaded settings, any other mode logs a load failure
class CcpaSettingsHandler(
    private val activity: HTVActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val settings = value as CCPAStationSettings
                // The button is added only when CCPA is enabled and the text is not blank;
                // otherwise the settings are ignored.
                if (settings.ccpaEnabled && settings.buttonText.isNotBlank()) {
                    val parent =
                        activity.window.findViewById<ViewGroup>(activity.overlayRootId)!!
                    val vh = CCPAViewHolder.create(parent)
                    vh.setText(settings.buttonText)
                    vh.setOnClick(ClickHandler(12, activity, settings))
                    vh.addToActivity(activity, parent)
                    // The holder is stored on the activity so the shown button stays reachable
                    // after this handler returns.
                    activity.ccpaViewHolder = vh
                }
            }
            else -> {
                val error = value as Throwable
                Timber.tag(activity.LOG_TAG)
                    .w(error, "Failed to get CCPA settings")
            }
        }
    }
}
