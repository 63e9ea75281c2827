/*
 * Shows the full location disclaimer and forwards the enable-button tap, with whether background
 * permission is also needed, to the view model shared with the host activity. The host sets
 * needBackgroundLocationPermission on the instance; the value is not kept in arguments or saved
 * state. The binding exists only between onCreateView and onDestroyView.
 */
package com.torneren.android.feature_location_disclaimer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torneren.android.app.feature_location_disclaimer.databinding.FragmentLocationDisclaimerBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_location_disclaimer.presentation.LocationDisclaimerViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LocationDisclaimerFragment : Fragment() {
    var needBackgroundLocationPermission: Boolean = false
        set(value) {
            field = value
        }

    private var _binding: FragmentLocationDisclaimerBinding? = null
    /**
     * Throws if read outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Scoped to the activity, so this is the same instance whose events the activity handles.
     */
    internal val viewModel: LocationDisclaimerViewModel by activityViewModel()
    private val navigator: INavigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLocationDisclaimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The flag is read at tap time, so a value the host sets after the view exists is still
        // used.
        binding.onboardingLocationEnableBt.setOnClickListener { viewModel.onEnableLocationClicked(needBackgroundLocationPermission) }

        viewLifecycleOwner.doOnChange(viewModel.viewState) {
        }
    }
}
