/*
 * A no-argument message builder that returns a log line for a page lifecycle change, with the
 * value of the page tracker's b.getS() inside the parentheses. Mode 0 gives the stopped message,
 * mode 1 the paused message and any other value the resumed message.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class PageStateLogger implements Function0 {
    public final int mode;

    public final PageTrackerSyntax$DefaultImpls$1 pageTracker;

    public PageStateLogger(PageTrackerSyntax$DefaultImpls$1 pageTrackerSyntax$DefaultImpls$1, int i) {
        this.mode = i;
        this.pageTracker = pageTrackerSyntax$DefaultImpls$1;
    }

    @Override
    public final Object invoke() {
        String str;
        // The value is read when invoke runs, not when the logger is built, so the message shows
        // the tracker's state at logging time.
        switch (this.mode) {
            case 0:
                str = this.pageTracker.b.getS();
                return UtilityHelpers.concatThree("Page stopped (id: ", str, ")");
            case 1:
                str = this.pageTracker.b.getS();
                return UtilityHelpers.concatThree("Page paused (id: ", str, ")");
            default:
                str = this.pageTracker.b.getS();
                return UtilityHelpers.concatThree("Page resumed (id: ", str, ")");
        }
    }
}
