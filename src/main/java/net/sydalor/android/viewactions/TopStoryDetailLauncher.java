/*
 * Kotlin no-argument callback that opens the browse detail screen for a media stub, taking the
 * navigator from the top-story view holder by unwrapping getNavigator() with getValue().
 */
package net.sydalor.android.viewactions;

import com.elnefen.magnumapi.network.model.content.support.MediaStub;
import com.torneren.android.app.application.HTVActivity;
import com.torneren.android.app.feed.views.TopStoryViewHolder;
import com.torneren.android.app.utils.INavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopStoryDetailLauncher implements Function0 {
    public final int variant;

    public final TopStoryViewHolder holder;
    public final HTVActivity activity;
    public final MediaStub stub;

    public TopStoryDetailLauncher(final TopStoryViewHolder holder, final HTVActivity activity, final MediaStub stub, final int variant) {
        this.variant = variant;
        this.holder = holder;
        this.activity = activity;
        this.stub = stub;
    }

    @Override public final Object invoke() {
        INavigator navigator;
        // Both branches do the same lookup and call, so the variant never changes what opens; the
        // navigator is resolved each time invoke runs, not at construction.
        switch (variant) {
            case 0:
                navigator = holder.getNavigator().getValue();
                navigator.startBrowseDetailActivity(activity, stub);
                return Unit.INSTANCE;

            default:
                navigator = holder.getNavigator().getValue();
                navigator.startBrowseDetailActivity(activity, stub);
                return Unit.INSTANCE;
        }
    }
}
