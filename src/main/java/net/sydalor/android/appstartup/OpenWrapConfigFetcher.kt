/*
 * Runs the OpenWrap config use case and sends a success value to AppInitLambda mode 2 and a
 * failure to mode 3.
 */
package net.sydalor.android.appstartup

import com.elnefen.android.hub.onFailure
import com.elnefen.android.hub.onSuccess
import com.torneren.android.app.application.Application

fun Application.fetchOpenWrapConfig() {
    getOpenWrapConfig.execute()
        .onSuccess { AppInitLambda(this, 2).invoke(it) }
        .onFailure { AppInitLambda(this, 3).invoke(it) }
}
