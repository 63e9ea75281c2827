/*
 * Hosts the location disclaimer screen: on a fresh start it checks the current location
 * permissions and adds either the update fragment or the full disclaimer fragment. It then
 * forwards taps and permission results to a shared LocationDisclaimerViewModel. The view model
 * answers through two streams. Events close the screen with a result, open system settings,
 * request permission or close the app. View state shows or hides the quit button. Whether
 * background permission is also needed arrives as an intent extra set by createIntent, and it is
 * pushed onto the full disclaimer fragment on every creation. Back presses are swallowed, so the
 * user cannot leave with Back.
 */
package com.torneren.android.feature_location_disclaimer.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_location_disclaimer.R
import com.torneren.android.app.feature_location_disclaimer.databinding.ActivityDisclaimerBinding
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_location_disclaimer.domain.CheckLocationPermissions
import com.torneren.android.feature_location_disclaimer.presentation.Event
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LocationDisclaimerActivity : HTVActivity() {
    override val mobileAdhesionAdContainerId: Int? = null

    private lateinit var binding: ActivityDisclaimerBinding
    internal val viewModel: LocationDisclaimerViewModel by viewModel()
    private val checkPermissions: CheckLocationPermissions by inject()

    /**
     * Rationale state of ACCESS_FINE_LOCATION captured just before a request, so the result
     * handler can compare it with the value afterwards.
     */
    private var shouldShowRationale = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisclaimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleTopAndBottomInsets(binding.root)

        // Defaults to false when the extra is absent.
        val needsBgLocationPermissionToo = intent.getBooleanExtra(NEEDS_BACKGROUND_LOCATION_PERMISSION, false)
        // A Timber tag applies only to the next log call, so it must stay directly before
        // Timber.d.
        Timber.tag(LOG_TAG)
        Timber.d("needsBgLocationPermissionToo: $needsBgLocationPermissionToo")

        // Null only on a fresh start; after recreation the fragment manager restores the previous
        // fragment, and adding another would stack a second one in the container.
        if (supportFragmentManager.findFragmentById(R.id.disclaimerRoot) == null) {
            val permissionsStatus = checkPermissions.execute()

            // Example: foreground granted, background denied, extra true: neither of the first two
            // branches matches, so the full disclaimer is shown with the flag true; with the extra
            // false, the update fragment is shown instead.
            val disclaimerFragment: Fragment = when {
                permissionsStatus.foregroundLocationPermission && permissionsStatus.backgroundLocationPermissions -> {
                    LocationDisclaimerUpdateFragment()
                }

                permissionsStatus.foregroundLocationPermission && !needsBgLocationPermissionToo -> {
                    LocationDisclaimerUpdateFragment()
                }

                else -> {
                    // The flag is set on the instance before the transaction, so it lives only in
                    // memory; a recreated fragment is given it again below.
                    LocationDisclaimerFragment().apply {
                        needBackgroundLocationPermission = needsBgLocationPermissionToo
                    }
                }
            }

            // Only the full disclaimer can be dismissed by the user
            viewModel.isCurrentDisclaimerDismissable = disclaimerFragment is LocationDisclaimerFragment

            supportFragmentManager
                .beginTransaction()
                .add(R.id.disclaimerRoot, disclaimerFragment)
                .commit()
        } else {
            (supportFragmentManager.findFragmentById(R.id.disclaimerRoot) as? LocationDisclaimerFragment)
                ?.needBackgroundLocationPermission = needsBgLocationPermissionToo
        }

        // The button is only visible while the view state is dismissable.
        binding.disclaimerQuit.setOnClickListener {
            viewModel.onLocationLaterClicked()
        }

        // Events drive navigation and the activity result; view state drives the quit button.
        doOnChange(viewModel.events, ::handleEvent)
        doOnChange(viewModel.viewState, ::handleViewState)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Intentionally empty: disable user-initiated Back action
                }
            },
        )
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.CloseActivity -> {
                // The result code comes from the event, so a caller that started this screen for a
                // result learns how it ended.
                setResult(event.resultCode)
                finish()
            }

            Event.OpenAppSystemSettings -> {
                getNavigator().openAppSystemSettings(this)
            }

            // Reports RESULT_OK even though the user is sent to settings rather than granting in
            // place.
            Event.CloseActivityAndOpenAppSystemSettings -> {
                getNavigator().openAppSystemSettings(this)
                setResult(Activity.RESULT_OK)
                finish()
            }

            Event.AskLocationPermissions -> {
                // Read before the request, so it reflects the state prior to the user's answer.
                shouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                // The request code is not consulted again in onLocationPermissionRequestFinished.
                requestLocationPermission(47)
            }

            Event.CloseApp -> {
                getNavigator().closeApplication(this)
            }

            else -> Unit
        }
    }

    private fun handleViewState(viewState: ViewState) {
        binding.disclaimerQuit.isVisible = viewState.isDismissable
    }

    /**
     * Hands the view model the before/after rationale pair, so a change such as true before and
     * false after can be told apart from an unchanged value.
     */
    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        val shouldNowShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        viewModel.onPermissionRequestFinished(shouldShowRationale, shouldNowShowRationale)
    }

    /**
     * Runs on each resume, including the return from app system settings opened by the events
     * above.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        /**
         * The key is private, so createIntent is the way callers set this extra.
         */
        private const val NEEDS_BACKGROUND_LOCATION_PERMISSION = "need_bg_permission"

        fun createIntent(
            context: Context,
            needBgPermissionToo: Boolean,
        ) = Intent(context, LocationDisclaimerActivity::class.java)
            .putExtra(NEEDS_BACKGROUND_LOCATION_PERMISSION, needBgPermissionToo)
    }
}
