/*
 * Home feed screen that passes the main layout's views to BaseFeedActivity, starts a suspend
 * lifecycle routine when created and records that the screen was opened. Consent handling spans
 * several callbacks: the Zennonex instance is initialized and consent is updated on each resume,
 * and consent events are cleaned up on destroy. A new intent delivered to this screen replaces the
 * current one and triggers a feed refresh.
 */
package com.torneren.android.app.feed.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torneren.android.app.R
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.databinding.ActivityMainBinding
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import kotlinx.coroutines.launch
import net.sydalor.android.mainactivity.runMainActivityLifecycle
import org.koin.android.ext.android.inject

class MainActivity : BaseFeedActivity() {

    private lateinit var binding: ActivityMainBinding
    override val appbarId: Int
        get() = R.id.appbar

    override val actionbarTrayId: Int
        get() = R.id.actionbar_tray_frag

    override val mobileAdhesionAdContainerId: Int
        get() = R.id.ad_frag_container

    override val overlayRootId: Int
        get() = R.id.mainActivity_rootLayout

    override val feedType: String
        get() ="main"
    override val pgType: String = "homepage"

    private val zennonexManager: ZennonexManager by inject()
    internal val consentEventManager: ConsentEventManager by inject()
    private val preferencesStorage: BasePreferencesStorage by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data
        // Because the routine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            runMainActivityLifecycle()
        }

        saveHasOpenedMain()
    }

    override fun onDestroy() {
        super.onDestroy()
        consentEventManager.cleanup()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, later reads of intent would still return the launching intent.
        setIntent(intent)
        intent.data
        feedViewModel.onRefreshTriggered()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so it repeats each time the user returns to the screen.
        zennonexManager.initializeZennonexInstance(supportFragmentManager, this)
        consentEventManager.updateConsent()
    }

    /**
     * Writes the flag only when it is not already true. A missing key reads as false, so it counts
     * as not opened.
     */
    fun saveHasOpenedMain(){
        if(preferencesStorage.getBoolean("has_opened_main_activity", false).not()){
            preferencesStorage.saveBoolean("has_opened_main_activity", true)
        }
    }

    override fun setContentView() {
        // The binding must be assigned here before any of the view getters below are read.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handleTopAndBottomInsets(binding.root)
    }

    override fun setupViews() {
        // The base setup runs before the drawer is set up.
        super.setupViews()
        setupDrawer()
    }

    override val errorTimeoutView: View
        get() = binding.loadingContainer.errorTimeoutContainer
    override val errorView: View
        get() = binding.loadingContainer.errorContainer
    override val loadingSpinnerView: View
        get() = binding.loadingContainer.loadingView
    override val recyclerView: RecyclerView
        get() = binding.mainFeedRecycler
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.mainFeedRefreshLayout
}
