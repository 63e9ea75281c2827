/*
 * Reports the outcome of an adhesion ad load as a function taking a success flag. It logs the
 * flag, and only an activity that implements MobileAdhesionAdListener is passed that flag with the
 * fragment's ad container and ad view.
 */
package net.sydalor.android.ads2

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.ads_analytics.MobileAdhesionAdFrag
import com.torneren.android.app.ads_analytics.MobileAdhesionAdListener
import com.torneren.android.app.application.HTVActivity
import net.sydalor.android.brazecall.UtilityHelpers
import timber.log.Timber

class AdLoadedCallback(
    val frag: MobileAdhesionAdFrag,
    val activity: HTVActivity,
    val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // Kind 0 and any other value differ only in the log text, so kind 1 logs the OpenWrap
        // message but notifies the same way.
        when (kind) {
            0 -> {
                Timber.tag(frag.LOG_TAG)
                    .d(UtilityHelpers.concatBoolean("Ad loaded with success: ", success))

                if (activity is MobileAdhesionAdListener) {
                    activity.onMobileAdhesionAdFinishedLoading(success, frag.adContainer, frag.adView)
                }
            }
            else -> {
                Timber.tag(frag.LOG_TAG)
                    .d(UtilityHelpers.concatBoolean("OpenWrap ad loaded with success: ", success))

                if (activity is MobileAdhesionAdListener) {
                    activity.onMobileAdhesionAdFinishedLoading(success, frag.adContainer, frag.adView)
                }
            }
        }
    }

}
