/*
 * Handles clicks on the alert carousel controls and picks the action from the variant given at
 * construction. Variant 0 toggles rotation, 1 slides forward, and any other value slides backward.
 * Each click fetches the fragment's appbar view model again and calls into it, so the listener
 * keeps no state beyond its two fields.
 */
package net.sydalor.android.callbacks;

import android.view.View;

import com.torneren.android.app.customview.appbar.AppbarViewModel;
import com.torneren.android.app.customview.appbar.carousel.AlertCarouselFragment;
import com.torneren.android.app.customview.appbar.carousel.Carousel;

public final class CarouselClickListener implements View.OnClickListener {
    public final int variant;
    public final AlertCarouselFragment fragment;

    public CarouselClickListener(AlertCarouselFragment alertCarouselFragment, int variant) {
        this.variant = variant;
        this.fragment = alertCarouselFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertCarouselFragment alertCarouselFragment = this.fragment;
        switch (this.variant) {
            case 0:
                AppbarViewModel appbarViewModel = alertCarouselFragment.getAppbarViewModel$core_productionNormalRelease();
                Boolean bool = appbarViewModel.getAlertCarouselRotating().getValue();
                // A null rotating value counts as true, so the toggle then passes false. For
                // example, a value of true sends false and a value of false sends true.
                appbarViewModel.toggleCarouselRotation(!(bool != null ? bool.booleanValue() : true));
                return;
            case 1:
                alertCarouselFragment.getAppbarViewModel$core_productionNormalRelease().slideAlertsCarousel(Carousel.Direction.Forward.INSTANCE);
                return;
            default:
                alertCarouselFragment.getAppbarViewModel$core_productionNormalRelease().slideAlertsCarousel(Carousel.Direction.Backward.INSTANCE);
                return;
        }
    }
}
