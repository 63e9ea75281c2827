/*
 * Shows a searchable list of closings with loading, empty, error and timeout views, and runs a
 * mobile adhesion ad. The activity sets up the app bar, ad metadata and list, then observes the
 * ClosingsViewModel's view state and one-off events before starting the first fetch. Search text
 * goes to the view model for filtering, and the filtered result comes back as a new view state.
 * Filter events also trigger a delayed accessibility announcement of the list size.
 */
package com.torneren.android.feature_closings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.utils.EditTextUtils
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityNodeInfo
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_closings.R
import com.torneren.android.feature_closings.databinding.ActivityClosingsBinding
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.torneren.android.feature_closings.presentation.ClosingsViewState
import com.torneren.android.feature_closings.ui.list.ClosingsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClosingsActivity : HTVMainAppbarActivity() {

    companion object {
        /**
         * The extra keys "appBarTitle" and "adTag" must match the keys onCreate reads. Otherwise
         * the activity falls back to its default title and ad tag.
         */
        fun createIntent(
            context: Context,
            title: String,
            adTag: String
        ): Intent {
            val intent = Intent(context, ClosingsActivity::class.java)
            intent.putExtra("appBarTitle", title)
            intent.putExtra("adTag", adTag)
            return intent
        }
    }

    internal lateinit var binding: ActivityClosingsBinding
    private val closingsAppbarId = R.id.closingsAppbar
    private val adFragContainerId = R.id.adFragContainer

    internal val viewModel: ClosingsViewModel by viewModel()

    private val closingsAdapter = ClosingsAdapter()

    internal var announceJob: Job? = null

    override val actionbarTrayId: Int? = null

    override val appbarId: Int = closingsAppbarId

    override val mobileAdhesionAdContainerId: Int = adFragContainerId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClosingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
        // Despite its name, this holds the app bar title, and "Closings" is used when the extra is
        // absent.
        val imageUrl  = intent.getStringExtra("appBarTitle")
        setupAppbar(false, true, imageUrl ?: "Closings")
        val adTag = intent.getStringExtra("adTag")
        // When no ad tag extra is passed, all three ad fields below get "weather/closings", the
        // same value as section.
        val mobileAdTag: String = adTag ?: "weather/closings"

        meta = Meta(
            section = "weather/closings",
            ad_cat = mobileAdTag,
            analytics_screenname = mobileAdTag,
            ad_dfp_tagV2 = mobileAdTag
        )
        // meta and dataType are assigned before setupMobileAdhesionAd runs.
        dataType = "channel"
        setupMobileAdhesionAd()
        // Both error views act as retry buttons by starting a new fetch.
        binding.closingsErrorTimeoutView.setOnClickListener { viewModel.fetchClosings() }
        binding.closingsErrorView.setOnClickListener { viewModel.fetchClosings() }
        binding.closingsSearchET.setAccessibilityNodeInfo { info -> info.isEditable = true }
        val linearLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)

        binding.closingsRecyclerView.layoutManager = linearLayoutManager
        binding.closingsRecyclerView.addItemDecoration(dividerItemDecoration)
        binding.closingsRecyclerView.adapter = closingsAdapter
        with(EditTextUtils) {
            // Every text change calls filterList. The filtered list arrives later as a
            // ShowClosingListAndSearchMessage state, not directly here.
            binding.closingsSearchET.afterTextChanged { viewModel.filterList(it) }
        }

        // Null view states are ignored. Both observers are attached before the first fetch below.
        doOnChange(viewModel.getViewState()) { it?.let(::onViewStateChanged) }
        doOnChange(viewModel.events, ::handleEvent)

        viewModel.fetchClosings()
    }

    /**
     * Every branch first hides the other views, so at most one of the list, loading, empty or
     * error views is visible at a time.
     */
    internal fun onViewStateChanged(viewState: ClosingsViewState) = when (viewState) {
        is ClosingsViewState.Loading -> {
            hideListAndSearch()
            binding.closingsLoadingView.visibility = VISIBLE
        }
        is ClosingsViewState.ShowClosingListAndSearchMessage -> {
            hideStatusViews()
            viewState.data.run {
                binding.closingsRecyclerView.visibility = VISIBLE
                binding.closingsSearchContainer.visibility = VISIBLE

                binding.closingsSearchET.hint = searchMessage
                closingsAdapter.updateList(closingsList)
                // Scrolling back to the top after each update keeps a shorter filtered list from
                // opening mid-way.
                binding.closingsRecyclerView.scrollToPosition(0)
            }
        }
        is ClosingsViewState.ShowFailureMessage -> {
            hideListAndSearch()
            // Exactly one error view shows: the timeout view when isTimeOut is true, the generic
            // error view when it is false.
            viewState.isTimeOut.run {
                binding.closingsErrorTimeoutView.setVisible(this)
                binding.closingsErrorView.setVisible(this.not())
            }
        }
        is ClosingsViewState.ShowNoClosingsMessage -> {
            hideListAndSearch()
            binding.noClosingsView.visibility = VISIBLE
        }
    }

    private fun hideListAndSearch() {
        hideStatusViews()
        binding.closingsSearchContainer.visibility = GONE
        binding.closingsRecyclerView.visibility = GONE
    }

    private fun hideStatusViews() {
        binding.closingsLoadingView.visibility = GONE
        binding.noClosingsView.visibility = GONE
        binding.closingsErrorView.visibility = GONE
        binding.closingsErrorTimeoutView.visibility = GONE
    }

    /**
     * The when is used as an expression, so each branch must produce a value.
     */
    internal fun handleEvent(event: ClosingsViewModel.Event) = when (event) {
        is ClosingsViewModel.Event.AnnounceForAccessibility -> {
            val closingsAmount = event.listSize
            announceJob?.cancel()
            // Only the latest announcement is kept; a pending one is cancelled.
            announceJob = launch(Dispatchers.Main) {
                // With a list of 3, the screen reader hears "3" after 500 ms. A new event within
                // that window cancels the pending one.
                delay(500)
                binding.closingsRecyclerView.announceForAccessibility(closingsAmount.toString())
            }
            // An assignment cannot be a branch's value, so Unit supplies one.
            Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home button finishes the activity, and the item is still passed to super.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including each return to the screen, not just the first
        // creation.
        brazeAnalytics.checkedClosingsAndDelays()
    }
}
