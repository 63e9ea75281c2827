/*
 * Inflates the on-demand nowcast layout once, then refills its title and call-to-action text from
 * each nowcast passed in.
 */
package com.torneren.android.app.customview.appbar.nowcast

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.databinding.NowcastOnDemandBinding

// uses view binding for concise view creation and inflation
class NowcastOnDemandHolder(val binding: NowcastOnDemandBinding) {

    /**
     * Each call replaces both texts, so a reused view never keeps values from an earlier nowcast.
     */
    fun updateView(nowcast: NowcastData) {
        with(binding) {
            nowcastTitle.text = nowcast.title
            nowcastCta.text = nowcast.headline // cta is headline
        }
    }

    companion object {

        fun create(parentView: ViewGroup): NowcastOnDemandHolder {
            // Inflates with the parent's layout params but does not attach, so the caller decides
            // where the root goes.
            val binding = NowcastOnDemandBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            return NowcastOnDemandHolder(binding)
        }

    }

}
