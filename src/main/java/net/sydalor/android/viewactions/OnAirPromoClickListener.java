/*
 * Click handler for an on-air promo item that opens a network page in the browser through the view
 * holder's navigator, with the URL chosen by the variant fixed at construction.
 */
package net.sydalor.android.viewactions;

import android.view.View;

import com.elnefen.magnumapi.network.model.unit.OnAirPromoUnit;
import com.torneren.android.app.application.HTVActivity;
import com.torneren.android.app.feed.views.OnAirPromoViewHolder;
import com.torneren.android.app.utils.INavigator;

public final class OnAirPromoClickListener implements View.OnClickListener {
    public final int variant;

    public final OnAirPromoViewHolder holder;
    public final HTVActivity activity;
    public final OnAirPromoUnit unit;

    public OnAirPromoClickListener(final OnAirPromoViewHolder holder, final HTVActivity activity, final OnAirPromoUnit unit, final int variant) {
        this.variant = variant;
        this.holder = holder;
        this.activity = activity;
        this.unit = unit;
    }

    @Override
    public final void onClick(View view) {
        INavigator navigator;
        String networkUrl;
        // Variant 0 opens the unit's news URL; any other value, not only 1, opens its shows URL.
        // The navigator is fetched from the holder on each click rather than stored.
        switch (variant) {
            case 0:
                navigator = holder.getNavigator();
                networkUrl = unit.getNetwork_news_url();
                navigator.launchBrowser(activity, networkUrl);
                break;

            default:
                navigator = holder.getNavigator();
                networkUrl = unit.getNetwork_shows_url();
                navigator.launchBrowser(activity, networkUrl);
                break;
        }
    }
}
