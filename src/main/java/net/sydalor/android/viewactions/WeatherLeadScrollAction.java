/*
 * Kotlin callback that scrolls the feed adapter to a unit, passing a StateBodyFactory built from a
 * code chosen by the variant.
 */
package net.sydalor.android.viewactions;

import com.torneren.android.app.feed.FeedListAdapter;
import com.torneren.android.app.feed.views.WeatherLeadViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.functions.StateBodyFactory;

public final class WeatherLeadScrollAction implements Function0 {
    public final int variant;

    public final FeedListAdapter adapter;

    public WeatherLeadScrollAction(final FeedListAdapter adapter, final int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Variant 0 maps to 26 and 1 to 27, and every other value, negatives included, to 28; a
        // new StateBodyFactory is built on each call.
        switch (variant) {
            case 0:
                adapter.scrollToUnit(new StateBodyFactory(26));
                return Unit.INSTANCE;

            case 1:
                adapter.scrollToUnit(new StateBodyFactory(27));
                return Unit.INSTANCE;

            default:
                adapter.scrollToUnit(new StateBodyFactory(28));
                return Unit.INSTANCE;
        }
    }
}
