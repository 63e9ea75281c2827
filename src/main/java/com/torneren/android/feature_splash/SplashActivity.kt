package com.torneren.android.feature_splash

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.feature_splash.databinding.ActivitySplashBinding
import net.sydalor.android.alias.MultiLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher screen: shows the splash layout while [SplashViewModel] decides where to go, and
 * routes its event (main screen, version sunset, in-app update) through MultiLambda kind 28.
 * When the in-app update flow returns, the app goes on to the main screen.
 */
class SplashActivity : HTVActivity() {

    override val mobileAdhesionAdContainerId: Int? = null
    override val shouldRegisterToInAppMessages: Boolean = false
    override val shouldHaveCCPAButton: Boolean = false

    val appUpdateHelper: AppUpdateHelper by inject()
    private val viewModel: SplashViewModel by viewModel()

    val appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            getNavigator().startMainActivity(this)
            finish(false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        val route = MultiLambda(this, 28)
        doOnChange(viewModel.events) { route(it) }
        if (savedInstanceState == null) viewModel.start()
    }
}
