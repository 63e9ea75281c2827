/*
 * Turns clicks in the article detail screen's app bar into activity or view-model calls. One
 * listener class serves several buttons, told apart by a kind code. Each instance keeps its
 * activity and kind from construction, and onClick reads both to choose the call.
 */
package net.sydalor.android.articledetail;

import android.view.View;

import com.torneren.android.feature_article_details.ui.ArticleDetailActivity;

public final class ArticleAppbarClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ArticleDetailActivity activity;

    public ArticleAppbarClickListener(ArticleDetailActivity articleDetailActivity, int kind) {
        this.kind = kind;
        this.activity = articleDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ArticleDetailActivity articleDetailActivity = this.activity;
        // Kind 0 closes the screen and kind 1 starts sharing. Kind 2, or any other value, calls
        // onErrorClicked.
        switch (kind) {
            case 0:
                articleDetailActivity.finish();
                return;
            case 1:
                articleDetailActivity.getViewModel().onClickedAppbarShareButton();
                return;
            case 2:
                articleDetailActivity.getViewModel().onErrorClicked();
                return;
            default:
                articleDetailActivity.getViewModel().onErrorClicked();
                return;
        }
    }
}
