/*
 * Routes a click to one of two activity actions chosen by the code given at construction, so one
 * class can serve different views.
 */
package net.sydalor.android.gallery2;

import android.view.View;

import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity;
import com.torneren.android.feature_gallery.ui.GalleryViewModel;

public final class GalleryActionListener implements View.OnClickListener {
    /**
     * Fixed per instance; selects the branch taken in onClick.
     */
    public final int action;
    public final BrowseGalleryActivity activity;

    public GalleryActionListener(BrowseGalleryActivity browseGalleryActivity, int i) {
        this.action = i;
        this.activity = browseGalleryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BrowseGalleryActivity browseGalleryActivity = this.activity;
        // Code 0 asks the activity's view model to handle sharing; every other code, negatives
        // included, closes the activity.
        switch (i) {
            case 0:
                {
                    int stable = BrowseGalleryActivity.stable;
                    ((GalleryViewModel) browseGalleryActivity.viewModelDelegate.getValue()).onShareClicked();
                    return;
                }
            default:
                {
                    int stable = BrowseGalleryActivity.stable;
                    browseGalleryActivity.finish();
                    return;
                }
        }
    }
}
