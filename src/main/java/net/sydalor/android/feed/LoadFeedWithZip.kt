/*
 * Shows the loading layout and/or a "getting data" dialog if asked, then loads the feed, filtered
 * by zip when one is given. A success's data goes to onLoadedFeed and a failure's error goes to
 * onFeedFailedToLoad.
 */
package net.sydalor.android.feed

import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.torneren.android.app.feed.FeedAndWeatherData
import com.torneren.android.app.feed.FeedViewModel
import torneren.android.feature_common.R

import java.util.HashMap

suspend fun FeedViewModel.loadFeedWithZip(
        showLoadingLayout: Boolean,
        viewModel: FeedViewModel,
        showLoadingDialog: Boolean,
        zip: String?
    ) {
        if (showLoadingLayout) {
            viewModel.viewStateHelper.showLoadingFeed()
        }
        if (showLoadingDialog) {
            viewModel.viewStateHelper.showDialog(R.string.loc_dialog_getting_data_message)
        }

        // A null zip leaves this map empty, so the loader gets no query arguments.
        val queryArgs = HashMap<String, String>().apply {
            zip?.let {
                put("zip", zip)
            }
        }

        // The success data is cast without a check, so any other type throws ClassCastException. A
        // null result does nothing, and the loading state set above is left as it is.
        when (val result = viewModel.feedLoader.loadFeed(queryArgs)) {
            is Success<*> -> viewModel.onLoadedFeed(result.data as FeedAndWeatherData)
            is Failure -> viewModel.onFeedFailedToLoad(result.error)
            null -> Unit
        }
    }
