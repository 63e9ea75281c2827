/*
 * Adapts an AuthorDetailActivity into a plain function value, so each ViewModel event passed to
 * invoke goes unchanged to the activity's handleEvent.
 */
package net.sydalor.android.ut

import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity

public class AuthorDetailEventHandler(
    private val activity: AuthorDetailActivity
) : (AuthorDetailViewModel.Event) -> Unit {
    final override fun invoke(event: AuthorDetailViewModel.Event) {
        activity.handleEvent(event)
    }
}
