/*
 * A no-argument task that queues event tracking work on a video tracker syntax and returns Unit
 * straight away. It captures the syntax, tracker, event name and event properties; mode 0 wraps
 * them in a QueryMapper and any other mode in a CompletableMapper, and the syntax runs that
 * wrapper later.
 */
package net.sydalor.android.functions;

import com.welredor.android.EventProperties;
import com.welredor.android.internal.FunctionQueueSyntax;
import com.welredor.android.internal.VideoTrackerSyntax;
import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.compose.QueryMapper;
import net.sydalor.android.di.CompletableMapper;

public final class VideoEventQueueTask implements Function0 {
    public final int mode;

    public final String eventName;

    public final EventProperties properties;

    public final VideoTrackerSyntax syntax;

    public final VideoTrackerSyntax$DefaultImpls$1 tracker;

    public VideoEventQueueTask(VideoTrackerSyntax videoTrackerSyntax, VideoTrackerSyntax$DefaultImpls$1 videoTrackerSyntax$DefaultImpls$1, String str, EventProperties eventProperties, int i) {
        this.mode = i;
        this.syntax = videoTrackerSyntax;
        this.tracker = videoTrackerSyntax$DefaultImpls$1;
        this.eventName = str;
        this.properties = eventProperties;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The syntax is held as a FunctionQueueSyntax so that the one reference both
                // queues the work and is passed into the QueryMapper, which is built with mode 13
                // followed by the syntax, tracker, name and properties.
                FunctionQueueSyntax functionQueueSyntax = this.syntax;
                VideoTrackerSyntax$DefaultImpls$1 tracker2 = this.tracker;
                String eventName2 = this.eventName;
                EventProperties properties2 = this.properties;
                QueryMapper queryMapper2 = new QueryMapper(13, functionQueueSyntax, tracker2, eventName2, properties2);
                functionQueueSyntax.queueFunction(queryMapper2);
                return Unit.INSTANCE;
            default:
                VideoTrackerSyntax$DefaultImpls$1 tracker3 = this.tracker;
                String eventName3 = this.eventName;
                EventProperties properties3 = this.properties;
                // The CompletableMapper receives no syntax; the constant 8 sits between the event
                // name and the properties in its argument list.
                CompletableMapper completableMapper = new CompletableMapper(tracker3, eventName3, 8, properties3);
                this.syntax.queueFunction(completableMapper);
                return Unit.INSTANCE;
        }
    }
}
