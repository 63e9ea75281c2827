/*
 * Click handler for weather feed buttons that forwards each click to the feed adapter, either to
 * fetch the current location or to change the location, depending on the variant given at
 * construction.
 */
package net.sydalor.android.viewactions;

import android.view.View;

import com.torneren.android.app.feed.FeedListAdapter;
import com.torneren.android.app.feed.views.WeatherHomeViewHolder;
import com.torneren.android.app.feed.views.WeatherLeadViewHolder;
import com.torneren.android.app.feed.views.WeatherLocationViewHolder;

public final class WeatherHomeClickListener implements View.OnClickListener {
    public final int variant;

    public final FeedListAdapter adapter;

    public WeatherHomeClickListener(final FeedListAdapter adapter, final int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0, 3 and 4 request the current location; 1, 2 and any value outside 0 to 4,
        // negatives included, open the location change.
        switch (variant) {
            case 0:
                adapter.onGetCurrentLocationButtonClicked();
                break;

            case 1:
                adapter.onChangeLocationButtonClicked();
                break;

            case 2:
                adapter.onChangeLocationButtonClicked();
                break;

            case 3:
                adapter.onGetCurrentLocationButtonClicked();
                break;

            case 4:
                adapter.onGetCurrentLocationButtonClicked();
                break;

            default:
                adapter.onChangeLocationButtonClicked();
                break;
        }
    }
}
