/*
 * Builds AnimatedDrawableBackendImpl objects for Fresco from an AnimatedFactoryV2Impl's shared
 * state. Each get call creates the factory's AnimatedDrawableUtil in field g if it is still null,
 * and otherwise reuses the one already there. It then passes that utility, the decoded image
 * result, the bounds rect and the factory's d flag into a new backend. AnimatedImageDecoder
 * creates one of these with kind 1 the first time it builds the factory's
 * AnimatedImageFactoryImpl.
 */
package net.sydalor.android.frescoadapters;

import android.graphics.Rect;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

public final class AnimatedDrawableBackendFactory implements AnimatedDrawableBackendProvider {
    public final int kind;
    public final AnimatedFactoryV2Impl factory;

    public AnimatedDrawableBackendFactory(AnimatedFactoryV2Impl animatedFactoryV2Impl, int kind) {
        this.kind = kind;
        this.factory = animatedFactoryV2Impl;
    }

    @Override // com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider
    public final AnimatedDrawableBackend get(AnimatedImageResult animatedImageResult, Rect rect) {
        // Both branches run the same steps, so kind 0, kind 1 and any other value all give the
        // same backend for the same inputs.
        switch (this.kind) {
            case 0: {
                AnimatedFactoryV2Impl animatedFactoryV2Impl = this.factory;
                // Creating the utility only while g is null lets later calls, from this provider
                // or anything else reading g, reuse the stored instance rather than making a new
                // one each time.
                if (animatedFactoryV2Impl.g == null) {
                    animatedFactoryV2Impl.g = new AnimatedDrawableUtil();
                }
                AnimatedDrawableUtil animatedDrawableUtil = animatedFactoryV2Impl.g;
                // Field d becomes the backend's downscaleFrames flag. It is read again on every
                // call, so a change to d affects only backends created afterwards.
                boolean downscaleFrames = animatedFactoryV2Impl.d;
                return new AnimatedDrawableBackendImpl(animatedDrawableUtil, animatedImageResult, rect, downscaleFrames);
            }
            default: {
                AnimatedFactoryV2Impl animatedFactoryV2Impl = this.factory;
                if (animatedFactoryV2Impl.g == null) {
                    animatedFactoryV2Impl.g = new AnimatedDrawableUtil();
                }
                AnimatedDrawableUtil animatedDrawableUtil = animatedFactoryV2Impl.g;
                // Same read of d as in case 0, so both kinds honour the factory's current
                // downscale setting.
                boolean downscaleFrames = animatedFactoryV2Impl.d;
                return new AnimatedDrawableBackendImpl(animatedDrawableUtil, animatedImageResult, rect, downscaleFrames);
            }
        }
    }
}
