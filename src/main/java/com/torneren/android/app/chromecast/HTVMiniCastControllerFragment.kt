/*
 * Provides a Cast mini controller fragment that shows an empty layout when ChromecastUtils reports
 * that the device does not support Chromecast, and otherwise shows the stock
 * MiniControllerFragment view.
 */
package com.torneren.android.app.chromecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import torneren.android.feature_common.R

class HTVMiniCastControllerFragment : MiniControllerFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // if device does not support chromecast, return an empty container
        return if (!ChromecastUtils.deviceSupportsChromecast(activity)) {
            // Passing false inflates the container without attaching it, because the fragment
            // manager attaches the returned view.
            layoutInflater.inflate(R.layout.linear_layout_container, viewGroup, false)!!
        } else {
            super.onCreateView(layoutInflater, viewGroup, bundle)!!
        }
    }
}
