package net.sydalor.android.handlers

import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.ccpa.CCPAHandler
import com.torneren.android.app.ccpa.CCPAStationSettings
import org.koin.android.ext.android.get

// mode 12: a tap on the CCPA "do not sell" button hands the station's CCPA URL to CCPAHandler
class ClickHandler(
    private val mode: Int,
    private val activity: HTVActivity,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            12 -> activity.get<CCPAHandler>().handleCCPARequest(activity, (value as CCPAStationSettings).buttonUrl)
        }
    }
}
