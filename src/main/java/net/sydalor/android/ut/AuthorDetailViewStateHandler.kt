/*
 * Adapts an AuthorDetailActivity into a function value for view-state updates: each ViewState
 * given to invoke goes straight to onViewStateChanged, with no filtering or buffering.
 */
package net.sydalor.android.ut

import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity

public class AuthorDetailViewStateHandler(
    private val activity: AuthorDetailActivity
) : (AuthorDetailViewModel.ViewState) -> Unit {
    final override fun invoke(viewState: AuthorDetailViewModel.ViewState) {
        activity.onViewStateChanged(viewState)
    }
}
