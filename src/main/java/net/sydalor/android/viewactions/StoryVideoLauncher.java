/*
 * Kotlin no-argument callback that starts full-screen video for the media stub's coid in the given
 * activity and returns Unit.
 */
package net.sydalor.android.viewactions;

import com.elnefen.magnumapi.network.model.content.support.MediaStub;
import com.torneren.android.app.application.HTVActivity;
import com.torneren.android.app.feed.views.StoryViewHolder;
import com.torneren.android.app.feed.views.TopStoryViewHolder;
import com.torneren.android.app.utils.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoryVideoLauncher implements Function0 {
    public final int variant;

    public final HTVActivity activity;
    public final MediaStub stub;

    public StoryVideoLauncher(final HTVActivity activity, final MediaStub stub, final int variant) {
        this.variant = variant;
        this.activity = activity;
        this.stub = stub;
    }

    @Override public final Object invoke() {
        // All three branches make the same Navigator.startFullScreenVideo call with the same
        // activity and coid, so every variant value, including ones outside 0 and 1, starts the
        // same video.
        switch (this.variant) {
            case 0:
                StoryViewHolder.Companion companion = StoryViewHolder.Companion;
                Navigator.startFullScreenVideo(activity, stub.getCoid());
                return Unit.INSTANCE;

            case 1:
                Navigator.startFullScreenVideo(activity, stub.getCoid());
                return Unit.INSTANCE;

            default:
                Navigator.startFullScreenVideo(activity, stub.getCoid());
                return Unit.INSTANCE;
        }
    }
}
