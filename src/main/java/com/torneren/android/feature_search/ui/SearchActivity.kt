/*
 * Hosts the search screen. It forwards user input to the SearchViewModel: typed text, the search
 * key or button, reset, error taps, end-of-list scrolling and item clicks. It then renders two
 * streams the view model publishes. One carries one-off events such as hiding the keyboard, toasts
 * and navigation. The other is a view state that decides which of the list, no-results, API error
 * and timeout panels is visible. Ad and analytics metadata come from the launching intent's
 * extras.
 */
package com.torneren.android.feature_search.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.hideKeyboard
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_search.R
import com.torneren.android.feature_search.databinding.ActivitySearchBinding
import com.torneren.android.feature_search.presentation.Event
import com.torneren.android.feature_search.presentation.ViewState
import com.torneren.android.feature_search.ui.recycler.SearchResultItemAdapter

class SearchActivity : HTVMainAppbarActivity() {
    companion object {
        /**
         * Used as both x and y offsets of the error toast, so the toast sits exactly at the
         * centre.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivitySearchBinding
    override val appbarId = R.id.appbar
    override val mobileAdhesionAdContainerId: Int
        get() = R.id.ad_frag_container
    override val actionbarTrayId: Int? = null
    /**
     * Kept as a field so the scroll listener can read the last visible position; it is attached to
     * the recycler view in onCreate.
     */
    private val layoutManager = LinearLayoutManager(this)
    /**
     * The click lambda reads viewModel only when an item is clicked, so the adapter can be built
     * during construction before the view model exists.
     */
    private val resultsAdapter = SearchResultItemAdapter({ viewModel.onItemClicked(it) })
    /**
     * LazyThreadSafetyMode.NONE skips locking, so viewModel must be first read on a single thread;
     * the first read resolves it through SearchViewModelProvider.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, SearchViewModelProvider(this))
    val viewModel by viewModelLazy
    /**
     * Holds the trimmed search-box text, refreshed on every edit; the view model only receives it
     * when a search is submitted.
     */
    var query: String = ""

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // Triggers once the last visible position reaches the final adapter item, e.g.
            // position 19 with 20 items; every further scroll callback while at the end calls the
            // view model again.
            if (lastVisibleItem >= resultsAdapter.itemCount - 1) {
                viewModel.onScrolledToEndOfTheList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)

        intent.getStringExtra("appBarTitle")?.let { setupAppbar(false, true, it) }
            ?: setupAppbar(false, true, "")

        binding.searchBarContainer.searchExecuteBt.setOnClickListener {
            viewModel.onUserSubmittedNewQuery(query)
        }

        binding.searchBarContainer.searchQueryReset.setOnClickListener {
            viewModel.onUserClickedResetQuery()
        }

        binding.errorTimeoutContainer.setOnClickListener {
            viewModel.onUserClickedErrorMessage()
        }

        binding.errorContainer.setOnClickListener {
            viewModel.onUserClickedErrorMessage()
        }

        binding.searchBarContainer.searchEdit.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //noop
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //noop
                }

                override fun afterTextChanged(s: Editable?) {
                    // The predicate it <= ' ' strips leading and trailing spaces and control
                    // characters, e.g. "  news" plus a trailing newline becomes "news".
                    query = s.toString().trim { it <= ' ' }
                }
            }
            )
            setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
                var handled = false
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.onUserSubmittedNewQuery(query)
                    handled = true
                }
                handled
            })
        }

        binding.recyclerView.apply {
            layoutManager = this@SearchActivity.layoutManager
            // With no item animator, the list changes made by setItems are applied without change
            // animations.
            itemAnimator = null
            adapter = resultsAdapter
            addOnScrollListener(scrollListener)
        }

        // All three metadata fields take the same adTag extra, each falling back to an empty
        // string when the extra is missing.
        meta = Meta().apply {
            analytics_screenname = intent.getStringExtra("adTag") ?: ""
            ad_cat = intent.getStringExtra("adTag") ?: ""
            ad_dfp_tagV2 = intent.getStringExtra("adTag") ?: ""
        }
        dataType = "channel"
        // Analytics is sent once here; the view model can request it again through the
        // SendScreenViewAnalytics event, which SearchResultUpdater emits for every page.
        sendScreenViewAnalytics()
        doOnChange(viewModel.events, ::onEventReceived)
        doOnChange(viewModel.viewState, ::onViewStateChanged)
        // The adhesion ad is set up only when the adTag extra gave a non-blank ad category;
        // otherwise its container stays hidden.
        if (meta?.ad_cat.isNullOrBlank()) {
            binding.adFragContainer.visibility = View.GONE
        } else {
            binding.adFragContainer.visibility = View.VISIBLE
            setupMobileAdhesionAd()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow finishes the activity, but the call still falls through to the
        // superclass's handling.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The explicit search button appears only while accessibility is enabled; otherwise
        // searching relies on the keyboard's search action. Checking in onStart picks up changes
        // made while the screen was stopped.
        binding.searchBarContainer.searchExecuteBt.setVisible(am.isEnabled)
    }

    private fun onEventReceived(event: Event) {
        when (event) {
            Event.HideKeyboard -> hideKeyboard(binding.searchBarContainer.root)
            is Event.SendScreenViewAnalytics -> sendScreenViewAnalytics()
            // Clearing the text also fires the text watcher, which resets query to an empty
            // string.
            Event.ClearSearchBox -> binding.searchBarContainer.searchEdit.text = null
            is Event.ShowErrorToast -> {
                val toast = Toast.makeText(this, event.message, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, DEFAULT_VALUE, DEFAULT_VALUE)
                toast.show()
            }
            is Event.LaunchArticleDetail -> navigator.value.startArticleDetailActivity(this, event.coid)
            is Event.LaunchBrowser -> navigator.value.launchBrowser(this, event.url)
        }
    }

    /**
     * Every branch sets all five views, so each state fully replaces the previous one; only
     * ShowResults can show the spinner next to the list while more pages load.
     */
    private fun onViewStateChanged(viewState: ViewState) {
        when (viewState) {
            is ViewState.ShowResults -> {
                resultsAdapter.setItems(viewState.results)
                // An empty result list hides the recycler view while the error and no-results
                // panels are still cleared.
                binding.recyclerView.setVisible(viewState.results.isNotEmpty())
                binding.loadingSpinner.setVisible(viewState.isLoadingMore)
                binding.noResults.isVisible = false
                binding.errorContainer.isVisible = false
                binding.errorTimeoutContainer.isVisible = false
            }
            ViewState.NoResults -> {
                binding.recyclerView.isVisible = false
                binding.loadingSpinner.isVisible = false
                binding.noResults.isVisible = true
                binding.errorContainer.isVisible = false
                binding.errorTimeoutContainer.isVisible = false
            }
            ViewState.ApiError -> {
                binding.recyclerView.isVisible = false
                binding.loadingSpinner.isVisible = false
                binding.noResults.isVisible = false
                binding.errorContainer.isVisible = true
                binding.errorTimeoutContainer.isVisible = false
            }
            ViewState.TimeoutError -> {
                binding.recyclerView.isVisible = false
                binding.loadingSpinner.isVisible = false
                binding.noResults.isVisible = false
                binding.errorContainer.isVisible = false
                binding.errorTimeoutContainer.isVisible = true
            }
        }
    }
}
