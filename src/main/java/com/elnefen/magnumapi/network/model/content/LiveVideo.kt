/*
 * Stream detail content whose image stays null, since code outside this class cannot set it.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.NowcastMode

data class LiveVideo(val stream: String? = null,
                     val mode: NowcastMode? = null) : DetailContent() {

    override var image: Image? = null
        private set

}
