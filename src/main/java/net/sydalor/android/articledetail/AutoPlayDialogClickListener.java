/*
 * Handles the two buttons of the autoplay prompt dialog: each click records the user's choice on
 * the activity and then closes the dialog. One class serves both buttons, told apart by the kind
 * passed to the constructor along with the activity and the dialog.
 */
package net.sydalor.android.articledetail;

import android.view.View;

import com.torneren.android.feature_article_details.ui.ArticleDetailActivity;
import com.torneren.android.feature_article_details.ui.views.AutoPlayModalDialog;

public final class AutoPlayDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ArticleDetailActivity activity;
    public final AutoPlayModalDialog dialog;

    public AutoPlayDialogClickListener(ArticleDetailActivity articleDetailActivity, AutoPlayModalDialog autoPlayModalDialog, int kind) {
        this.kind = kind;
        this.activity = articleDetailActivity;
        this.dialog = autoPlayModalDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ArticleDetailActivity articleDetailActivity = this.activity;
        AutoPlayModalDialog autoPlayModalDialog = this.dialog;
        // Only kind 0 enables autoplay, and every other kind disables it. Both paths set the
        // choice before calling dismiss.
        switch (kind) {
            case 0:
                articleDetailActivity.setAutoplayEnabled(true);
                autoPlayModalDialog.dismiss();
                return;
            default:
                articleDetailActivity.setAutoplayEnabled(false);
                autoPlayModalDialog.dismiss();
                return;
        }
    }
}
