package net.sydalor.android.viewactions;

import android.view.View;

import com.torneren.android.app.feed.FeedListAdapter;
import com.torneren.android.app.feed.views.WeatherHomeViewHolder;
import com.torneren.android.app.feed.views.WeatherLeadViewHolder;
import com.torneren.android.app.feed.views.WeatherLocationViewHolder;

/**
 * variant ties one listener class to several buttons on three weather view holders. The same
 * number means different actions per holder.
 */
public final class WeatherHomeClickListener implements View.OnClickListener {
    public final int variant;

    public final FeedListAdapter adapter;

    public WeatherHomeClickListener(final FeedListAdapter adapter, final int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // 0, 3 and 4 request the current location. 1, 2 and anything above 4 open the
        // change-location flow. Note that the order is swapped for the lead holder (2 and 3).
        switch (variant) {
            case 0:
                WeatherHomeViewHolder.Companion companion = WeatherHomeViewHolder.Companion;
                adapter.onGetCurrentLocationButtonClicked();
                break;

            case 1:
                WeatherHomeViewHolder.Companion companion2 = WeatherHomeViewHolder.Companion;
                adapter.onChangeLocationButtonClicked();
                break;

            case 2:
                WeatherLeadViewHolder.Companion companion3 = WeatherLeadViewHolder.Companion;
                adapter.onChangeLocationButtonClicked();
                break;

            case 3:
                WeatherLeadViewHolder.Companion companion4 = WeatherLeadViewHolder.Companion;
                adapter.onGetCurrentLocationButtonClicked();
                break;

            case 4:
                WeatherLocationViewHolder.Companion companion5 = WeatherLocationViewHolder.Companion;
                adapter.onGetCurrentLocationButtonClicked();
                break;

            default:
                WeatherLocationViewHolder.Companion companion6 = WeatherLocationViewHolder.Companion;
                adapter.onChangeLocationButtonClicked();
                break;
        }
    }
}
