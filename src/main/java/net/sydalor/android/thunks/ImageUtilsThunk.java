/*
 * Wraps an ImageView and a kind code in a Kotlin Function0, so a BrazeImageUtils call on that view
 * runs only when invoke is called.
 */
package net.sydalor.android.thunks;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call on an image view, selected by kind.
 */
public final class ImageUtilsThunk implements Function0<Object> {
    public final int kind;
    public final ImageView view;
    public ImageUtilsThunk(ImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects l; every other value, negative ones included, falls to q.
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.l(view);
            default:
                return BrazeImageUtils.q(view);
        }
    }
}
