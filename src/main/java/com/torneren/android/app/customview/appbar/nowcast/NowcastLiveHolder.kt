/*
 * Inflates the live nowcast layout once, then fills its title and headline from whichever nowcast
 * is passed in.
 */
package com.torneren.android.app.customview.appbar.nowcast

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.databinding.NowcastLiveBinding

// uses view binding for concise view creation and inflation
class NowcastLiveHolder(val binding: NowcastLiveBinding) {

    /**
     * Both texts are overwritten on each call, so a reused view shows only the latest nowcast.
     */
    fun updateView(nowcast: NowcastData) {
        with(binding) {
            nowcastTitle.text = nowcast.title
            nowcastHeadline.text = nowcast.headline
        }
    }

    companion object {

        fun create(parentView: ViewGroup): NowcastLiveHolder {
            // Passing the parent with attach set to false gives layout params without adding the
            // view to the parent.
            val binding = NowcastLiveBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            return NowcastLiveHolder(binding)
        }

    }

}
