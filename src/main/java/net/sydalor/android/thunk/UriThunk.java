/*
 * Defers one of ten Uri callbacks. The constructor stores a Uri and a selector, and invoke hands
 * the stored Uri to the static method the selector names and returns that method's result
 * unchanged. Selectors 0–8 each have their own target, and the rest share the default.
 */
package net.sydalor.android.thunk;

import android.net.Uri;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import kotlin.jvm.functions.Function0;

// Lambda holder; kind selects which Uri callback runs.
public final class UriThunk implements Function0 {
    public final int kind;
    public final Uri uri;

    public UriThunk(Uri uri, int i) {
        this.kind = i;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Uri uri = this.uri;
        // The Uri is passed as stored, even if null, since nothing here checks it.
        switch (i) {
            case 0:
                return BrazeWebViewClient.b(uri);
            case 1:
                return BrazeWebViewClient.g(uri);
            case 2:
                return UriAction.i(uri);
            case 3:
                return DefaultBrazeImageLoader.g(uri);
            case 4:
                return BrazeActionParser.g(uri);
            case 5:
                return BrazeActionParser.f(uri);
            case 6:
                return BrazeActionParser.i(uri);
            case 7:
                return BrazeImageUtils.i(uri);
            case 8:
                return BrazeImageUtils.c(uri);
            // Selector 9 and any value outside 0–8 run this target.
            default:
                return BrazeImageUtils.k(uri);
        }
    }
}
