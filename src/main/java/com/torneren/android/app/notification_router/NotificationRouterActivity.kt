package com.torneren.android.app.notification_router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import net.sydalor.android.callbacks.CallbackDispatcher
import timber.log.Timber

/**
 * Receives the data of an opened notification and forwards its deep link to the matching screen
 */
class NotificationRouterActivity : HTVActivity() {

    companion object {}

    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container

    override val shouldRegisterToInAppMessages: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag(LOG_TAG).i("onCreate")
        val viewModelFactory = NotificationRouterViewModelFactory(intent.data)
        ViewModelProvider(this, viewModelFactory)[NotificationRouterViewModel::class.java].apply {
            // Fires once per resolved link; the router finishes whether or not a URI came back, so
            // a null link just closes it. A link goes to the hub's router case: the Braze campaign
            // open is logged and DeeplinkSolver opens the link's screen.
            this@NotificationRouterActivity.doOnChange(openDeepLinkScreenEvent) { uri ->
                if (uri != null) CallbackDispatcher(this@NotificationRouterActivity, 29)(uri) else finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag(LOG_TAG).i("onNewIntent")
        // A second notification arriving while this one routes is dropped; the router closes
        // instead of handling it.
        finish(false)
    }

}
