/*
 * Kotlin callback for a very-local box item with two actions, picked by which constructor built
 * it: one opens the unit's box URL in the browser, the other opens the detail screen for the
 * unit's media.
 */
package net.sydalor.android.viewactions;

import com.elnefen.magnumapi.network.model.content.support.MediaStub;
import com.elnefen.magnumapi.network.model.unit.VL1BoxUnit;
import com.torneren.android.app.application.HTVActivity;
import com.torneren.android.app.feed.views.VL1BoxViewHolder;
import com.torneren.android.app.utils.INavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VL1BoxClickAction implements Function0 {
    public final int variant;

    public final VL1BoxUnit unit;
    public final VL1BoxViewHolder holder;
    public final HTVActivity activity;

    /**
     * Unit-first argument order selects variant 1, the media detail action.
     */
    public VL1BoxClickAction(final VL1BoxUnit unit, final VL1BoxViewHolder holder, final HTVActivity activity) {
        variant = 1;
        this.unit = unit;
        this.holder = holder;
        this.activity = activity;
    }

    /**
     * Holder-first argument order selects variant 0, which launches the box URL in the browser.
     */
    public VL1BoxClickAction(final VL1BoxViewHolder holder, final HTVActivity activity, final VL1BoxUnit unit) {
        variant = 0;
        this.holder = holder;
        this.activity = activity;
        this.unit = unit;
    }

        @Override
        public final Object invoke() {
            switch (variant) {
                case 0:
                    INavigator navigator = holder.getNavigator();
                    String url = unit.getVerylocalbox_url();
                    navigator.launchBrowser(activity, url);
                    return Unit.INSTANCE;

                default:
                    // The media is read when the callback runs; if the unit has none, nothing
                    // opens and Unit is still returned.
                    MediaStub media = unit.getMedia();
                    if (media != null) {
                        INavigator navigator2 = holder.getNavigator();
                        navigator2.startBrowseDetailActivity(activity, media);
                    }
                    return Unit.INSTANCE;
            }
    }
}
