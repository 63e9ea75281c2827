/*
 * Shows the location disclaimer text and the user's current location permission level, and passes
 * its agree, app-settings and close-app buttons to a LocationDisclaimerViewModel shared with the
 * host activity. The binding exists only between onCreateView and onDestroyView. onViewCreated
 * wires the click listeners and subscribes to viewState. Each new state redraws the disclaimer and
 * the permission label.
 */
package com.torneren.android.feature_location_disclaimer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_location_disclaimer.R
import com.torneren.android.app.feature_location_disclaimer.databinding.FragmentLocationDisclaimerUpdateBinding
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import com.torneren.android.feature_location_disclaimer.presentation.ViewState
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LocationDisclaimerUpdateFragment : Fragment() {

    /**
     * Nullable backing field for the view binding, cleared in onDestroyView so the fragment does
     * not hold the old view hierarchy.
     */
    private var _binding: FragmentLocationDisclaimerUpdateBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLocationDisclaimerUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * activityViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same state.
     */
    private val viewModel: LocationDisclaimerViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.locationUpdateAgreeBt.setOnClickListener {
            viewModel.onAgreeButtonClicked()
        }

        binding.locationUpdateAppSettingsBt.setOnClickListener {
            viewModel.onOpenAppSettingsButtonClicked()
        }

        binding.locationUpdateCloseAppBt.setOnClickListener {
            viewModel.onCloseAppButtonClicked()
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime rather
        // than the fragment's, which matches the lifetime of the binding.
        viewLifecycleOwner.doOnChange(viewModel.viewState, ::onViewStateChanged)
    }

    private fun onViewStateChanged(state: ViewState) {
        setStringWithHrefs(activity as HTVActivity, state.disclaimerData.disclaimerText, binding.locationUpdateDisclaimerTV)

        // Both flags true gives "Allow all the time", and foreground alone gives the while-using
        // label. Background true with foreground false falls to "Never (deny)", because both
        // earlier branches require foreground.
        val locationPermissionStatus = when {
            state.permissionStatus.foregroundLocationPermission && state.permissionStatus.backgroundLocationPermissions -> "Allow all the time"
            state.permissionStatus.foregroundLocationPermission                                                         -> "Allow only while using the app"
            else                                                                                                        -> "Never (deny)"
        }
        // The chosen label fills the placeholder in the location_update_status string resource.
        binding.locationUpdateStatusTV.text = String.format(getString(R.string.location_update_status), locationPermissionStatus)
    }
}
