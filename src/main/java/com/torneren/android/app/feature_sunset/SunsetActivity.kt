/*
 * Shows a screen whose only control, the OK button, closes it. It also finishes itself whenever it
 * stops, so it never lingers once hidden, and it reports no mobile adhesion ad container.
 */
package com.torneren.android.app.feature_sunset

import android.os.Bundle
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feature_sunset.databinding.ActivitySunsetBinding

class SunsetActivity : HTVActivity() {

    companion object {
        const val ZERO_VALUE_SUNSET = 0
    }

    lateinit var binding: ActivitySunsetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySunsetBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            binding.okSunsetBtn.setOnClickListener { finish() }
        }
    }

    override val mobileAdhesionAdContainerId: Int?
        get() = null

    override fun onStop() {
        super.onStop()
        finish()
    }
}
