/*
 * Captures a card position, a mode and a ContentCardAdapter, and on invoke hands the position and
 * adapter to one of two static methods on the adapter class.
 */
package net.sydalor.android.contentcards;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class ContentCardSupplier implements Function0 {
    public final int mode;
    public final int position;
    public final ContentCardAdapter adapter;

    public ContentCardSupplier(int position, int mode, ContentCardAdapter adapter) {
        this.mode = mode;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 selects f; any other value, such as 1 or -1, selects g.
        switch (mode) {
            case 0:
                return ContentCardAdapter.f(position, adapter);
            default:
                return ContentCardAdapter.g(position, adapter);
        }
    }
}
