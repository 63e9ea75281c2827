package com.torneren.android.app.notification_router

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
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
            // a null link just closes it.
            this@NotificationRouterActivity.doOnChange(openDeepLinkScreenEvent) { uri ->
                uri?.let {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, it)
                            .setPackage(packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                finish()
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
