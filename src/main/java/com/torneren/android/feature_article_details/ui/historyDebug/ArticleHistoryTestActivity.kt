/*
 * Debug screen listing the article view history. onCreate inflates the binding, applies insets and
 * connects a vertical list to the adapter. Only then does it subscribe to the view model's
 * viewState. Each ShowWholeHistory state updates the count text and replaces the adapter's items.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.feature_article_details.databinding.ActivityDebugHistoryBinding
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleHistoryTestActivity : HTVActivity() {
    override val mobileAdhesionAdContainerId get() = 0

    private val articleHistoryAdapter = ArticleHistoryAdapter()

    private val viewModel by viewModel<ArticleHistoryDebugViewModel>()

    /**
     * Must be set before updateViewState runs; subscribing last in onCreate makes sure of this.
     */
    private lateinit var binding: ActivityDebugHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugHistoryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        handleTopAndBottomInsets(binding.root)

        binding.articleHistoryRecycler.apply {
            layoutManager = LinearLayoutManager(this@ArticleHistoryTestActivity)
            adapter = articleHistoryAdapter
        }

        // Registered after the binding and adapter are ready, so the first delivered state can be
        // shown at once.
        doOnChange(viewModel.viewState, ::updateViewState)
    }

    /**
     * The when has only one branch, so any other state type would leave the screen unchanged.
     */
    internal fun updateViewState(state: ArticleHistoryDebugViewModel.ViewState) {
        when (state) {
            is ArticleHistoryDebugViewModel.ViewState.ShowWholeHistory -> {
                binding.articleHistoryDesc.text = "Showing ${state.items.size} items"
                articleHistoryAdapter.setItems(state.items)
            }
        }
    }
}
